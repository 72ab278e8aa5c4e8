package com.talvibex.laser.service.estate.domain;

/**
 * EstReportReDomain: EstReportDomain as the batch and re-save calls take it.
 */
public class EstReportReDomain extends EstReportDomain {

	private static final long serialVersionUID = 1L;

}
