package com.talvibex.laser.html.facade.pt.bean;

/**
 * An elevator fault as the elevator pages send it (pt.project.saveElevatorBad): the project service's PtElevatorBadDomain.
 */
public class PtElevatorBadDomain extends com.talvibex.laser.service.project.domain.PtElevatorBadDomain {

	private static final long serialVersionUID = 1L;
}
