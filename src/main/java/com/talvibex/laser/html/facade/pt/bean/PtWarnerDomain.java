package com.talvibex.laser.html.facade.pt.bean;

/**
 * One who raised an elevator alarm as the elevator app sends it (pt.project.saveWarnerBatch): the project service's PtWarnerDomain.
 */
public class PtWarnerDomain extends com.talvibex.laser.service.project.domain.PtWarnerDomain {

	private static final long serialVersionUID = 1L;
}
