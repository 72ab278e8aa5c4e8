package com.talvibex.laser.html.facade.est.project.bean;

/**
 * The pages' HouseBean: the properties of the project service's PtHouseDomain (pt.project.*), as the pages send them.
 */
public class HouseBean extends com.talvibex.laser.service.project.domain.PtHouseDomain {
}
