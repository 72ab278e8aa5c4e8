/*
 * Carries a single contract code string that stays null until set, and nothing here checks its
 * format.
 */
package com.talvibex.laser.service.cdp.domain;

public class PointsLogReDomain {
	private String contractCode;

	public String getContractCode() {
		return contractCode;
	}

	public void setContractCode(String contractCode) {
		this.contractCode = contractCode;
	}
}
