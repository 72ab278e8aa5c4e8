package com.talvibex.laser.html.facade.est.project.domain;

/**
 * The project pages' PtFloorDomain: the properties of the project service's PtFloorDomain (pt.project.*), as the pages send them.
 */
public class PtFloorDomain extends com.talvibex.laser.service.project.domain.PtFloorDomain {
}
