package com.talvibex.laser.service.project.domain;

/**
 * ProProjectCskuReDomain: ProProjectCskuDomain as the re-save and batch calls take it.
 */
public class ProProjectCskuReDomain extends ProProjectCskuDomain {

	private static final long serialVersionUID = 1L;

}
