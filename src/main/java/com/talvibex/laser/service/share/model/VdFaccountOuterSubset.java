/*
 * Holds one fund-type entry with an amount and a portion as mutable properties; there is no logic,
 * and nothing checks or relates the two values.
 */
package com.talvibex.laser.service.share.model;

import java.math.BigDecimal;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class VdFaccountOuterSubset {
	private BigDecimal faccountAmount;
	/**
	 * BigDecimal, so compare with compareTo when scale may differ.
	 */
	private BigDecimal faccountPortion;
	private String fundType;

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public BigDecimal getFaccountPortion() {
		return faccountPortion;
	}

	public void setFaccountPortion(BigDecimal faccountPortion) {
		this.faccountPortion = faccountPortion;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
}
