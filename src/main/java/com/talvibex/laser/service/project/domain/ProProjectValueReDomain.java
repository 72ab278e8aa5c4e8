package com.talvibex.laser.service.project.domain;

/**
 * ProProjectValueReDomain: ProProjectValueDomain as the re-save and batch calls take it.
 */
public class ProProjectValueReDomain extends ProProjectValueDomain {

	private static final long serialVersionUID = 1L;

}
