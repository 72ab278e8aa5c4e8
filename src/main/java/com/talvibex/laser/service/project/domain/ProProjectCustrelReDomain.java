package com.talvibex.laser.service.project.domain;

/**
 * ProProjectCustrelReDomain: ProProjectCustrelDomain as the re-save and batch calls take it.
 */
public class ProProjectCustrelReDomain extends ProProjectCustrelDomain {

	private static final long serialVersionUID = 1L;

}
