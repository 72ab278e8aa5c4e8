package com.talvibex.laser.html.facade.est.repository;

import com.talvibex.laser.html.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/**
 * Houses (pt.project.*House*) as the est pages use them. The building pages only hold it; the house
 * pages' getHouseByCode comes with HouseExternalCon (not in the build yet).
 */
@Repository
public class HouseRepository extends SupperFacade {
}
