package com.talvibex.laser.service.estate.domain;

/**
 * EstPublicPoolReDomain: EstPublicPoolDomain as the batch and re-save calls take it.
 */
public class EstPublicPoolReDomain extends EstPublicPoolDomain {

	private static final long serialVersionUID = 1L;

	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
