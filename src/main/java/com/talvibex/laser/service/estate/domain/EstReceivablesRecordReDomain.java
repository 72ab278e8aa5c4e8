package com.talvibex.laser.service.estate.domain;

/**
 * EstReceivablesRecordReDomain: EstReceivablesRecordDomain as the batch and re-save calls take it.
 */
public class EstReceivablesRecordReDomain extends EstReceivablesRecordDomain {

	private static final long serialVersionUID = 1L;

}
