package com.talvibex.laser.html.est.project.bean;

/**
 * The est pages' FloorBean: the properties of the project service's PtFloorDomain (pt.project.*), as the pages send them.
 */
public class FloorBean extends com.talvibex.laser.service.project.domain.PtFloorDomain {
}
