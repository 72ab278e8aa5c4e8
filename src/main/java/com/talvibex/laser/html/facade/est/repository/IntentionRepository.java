package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * The customers' intentions (est.estate.*Intention*) as the developer pages use them. The visiting page only holds it.
 */
@Repository
public class IntentionRepository extends SupperFacade {
}
