package com.talvibex.laser.service.project.domain;

/**
 * ProProinfoReDomain: ProProinfoDomain as the re-save and batch calls take it.
 */
public class ProProinfoReDomain extends ProProinfoDomain {

	private static final long serialVersionUID = 1L;

}
