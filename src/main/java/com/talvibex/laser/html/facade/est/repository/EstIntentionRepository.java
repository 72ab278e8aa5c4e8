package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/** Customers' intentions (est.estate.*Intention*); the broker report page holds one but calls none of it yet. */
@Repository
public class EstIntentionRepository extends SupperFacade {
}
