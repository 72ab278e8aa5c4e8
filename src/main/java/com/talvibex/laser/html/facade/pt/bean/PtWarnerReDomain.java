package com.talvibex.laser.html.facade.pt.bean;

/**
 * One who raised an elevator alarm as the pages read it (pt.project.queryWarnerPage): the project service's PtWarner.
 */
public class PtWarnerReDomain extends com.talvibex.laser.service.project.model.PtWarner {

	private static final long serialVersionUID = 1L;

}
