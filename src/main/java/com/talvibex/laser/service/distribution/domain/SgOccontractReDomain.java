package com.talvibex.laser.service.distribution.domain;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class SgOccontractReDomain extends SgOccontractDomain {
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
