package com.talvibex.laser.html.facade.pt.bean;

/**
 * An entry of the elevator fault dictionary as the pages read it (pt.project.queryElevatorBadDtList): the
 * project service's PtElevatorBadDt.
 */
public class PtElevatorBadDtReDomain extends com.talvibex.laser.service.project.model.PtElevatorBadDt {

	private static final long serialVersionUID = 1L;

}
