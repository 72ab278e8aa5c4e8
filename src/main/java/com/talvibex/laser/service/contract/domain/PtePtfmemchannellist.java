package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PtePtfmemchannellist {
	private BigDecimal fchannelPay;
	private String ptfmemchannellistValue;

	public BigDecimal getFchannelPay() {
		return fchannelPay;
	}

	public void setFchannelPay(BigDecimal fchannelPay) {
		this.fchannelPay = fchannelPay;
	}

	public String getPtfmemchannellistValue() {
		return ptfmemchannellistValue;
	}

	public void setPtfmemchannellistValue(String ptfmemchannellistValue) {
		this.ptfmemchannellistValue = ptfmemchannellistValue;
	}
}
