package com.talvibex.laser.html.facade.pt.bean;

/**
 * An entry of the elevator fault dictionary as the elevator pages send it (pt.project.saveElevatorBadDtBatch): the project service's PtElevatorBadDtDomain.
 */
public class PtElevatorBadDtDomain extends com.talvibex.laser.service.project.domain.PtElevatorBadDtDomain {

	private static final long serialVersionUID = 1L;
}
