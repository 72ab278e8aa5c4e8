package com.talvibex.laser.html.facade.dev.repository;

import com.talvibex.laser.html.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * The devices' controllers (dev.device.*Controller*); the control page holds it but calls none yet.
 */
@Repository
public class DevControllerRepository extends SupperFacade {

}
