package com.talvibex.laser.html.facade.bm.workorder.domain;

/**
 * One person's part in a work order as the pages read it.
 */
public class WoWorkSolutionReDomain extends WoWorkSolutionDomain {

	private static final long serialVersionUID = 1L;

}
