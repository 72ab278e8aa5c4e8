package com.talvibex.laser.html.facade.est.project.domain;

/**
 * The building pages' PtBuildingDomain: the properties of the project service's PtBuildingDomain (pt.project.*Building*), as the pages send them.
 */
public class PtBuildingDomain extends com.talvibex.laser.service.project.domain.PtBuildingDomain {
}
