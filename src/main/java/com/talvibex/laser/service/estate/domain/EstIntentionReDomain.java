package com.talvibex.laser.service.estate.domain;

/**
 * EstIntentionReDomain: EstIntentionDomain as the batch and re-save calls take it.
 */
public class EstIntentionReDomain extends EstIntentionDomain {

	private static final long serialVersionUID = 1L;

}
