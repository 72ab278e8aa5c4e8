package com.talvibex.laser.html.est.project.bean;

/**
 * The est pages' BuildingBean: the properties of the project service's PtBuildingDomain (pt.project.*), as the pages send them.
 */
public class BuildingBean extends com.talvibex.laser.service.project.domain.PtBuildingDomain {
}
