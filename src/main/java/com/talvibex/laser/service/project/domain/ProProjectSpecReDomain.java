package com.talvibex.laser.service.project.domain;

/**
 * ProProjectSpecReDomain: ProProjectSpecDomain as the re-save and batch calls take it.
 */
public class ProProjectSpecReDomain extends ProProjectSpecDomain {

	private static final long serialVersionUID = 1L;

}
