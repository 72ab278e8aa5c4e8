package com.talvibex.laser.html.facade.exchange.repository;

import com.talvibex.laser.html.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * The goods spu facade the store order pages (031's ResourceIndentCon) are wired with; they call none of its members yet.
 */
@Repository
public class SpuRepository extends SupperFacade {
}
