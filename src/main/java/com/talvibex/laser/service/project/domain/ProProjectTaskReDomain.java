package com.talvibex.laser.service.project.domain;

/**
 * ProProjectTaskReDomain: ProProjectTaskDomain as the re-save and batch calls take it.
 */
public class ProProjectTaskReDomain extends ProProjectTaskDomain {

	private static final long serialVersionUID = 1L;

}
