package com.talvibex.laser.service.ats.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class OcCflowReDomain extends BaseDomain {
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
