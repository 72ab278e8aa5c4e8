package com.talvibex.laser.service.project.domain;

/**
 * ProProjectFileReDomain: ProProjectFileDomain as the re-save and batch calls take it.
 */
public class ProProjectFileReDomain extends ProProjectFileDomain {

	private static final long serialVersionUID = 1L;

}
