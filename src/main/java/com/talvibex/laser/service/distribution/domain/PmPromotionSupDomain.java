package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class PmPromotionSupDomain extends BaseDomain {
	private String ppsupMemcode;

	public String getPpsupMemcode() {
		return ppsupMemcode;
	}

	public void setPpsupMemcode(String ppsupMemcode) {
		this.ppsupMemcode = ppsupMemcode;
	}
}
