package com.talvibex.laser.html.facade.est.project.bean;

/**
 * A building as the developer pages read it (pt.project.queryBuildingPage): the project service's PtBuilding.
 */
public class BuildingReBean extends com.talvibex.laser.service.project.model.PtBuilding {

	private static final long serialVersionUID = 1L;
}
