package com.talvibex.laser.html.facade.pt.bean;

/**
 * An elevator as the pages read it (pt.project.getElevatorByCode): the project service's PtElevator.
 */
public class PtElevatorReBean extends com.talvibex.laser.service.project.model.PtElevator {

	private static final long serialVersionUID = 1L;

}
