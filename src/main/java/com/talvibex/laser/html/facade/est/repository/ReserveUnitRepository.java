package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * Reservations (est.estate.*ReserveUnit*) as the est pages use them; 028's statistics page only holds it.
 */
@Repository
public class ReserveUnitRepository extends SupperFacade {
}
