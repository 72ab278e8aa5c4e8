package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PtePtfmemchannellist {
	private String fchannelPay;
	private String ptfmemchannellistValue;

	public String getFchannelPay() {
		return fchannelPay;
	}

	public void setFchannelPay(String fchannelPay) {
		this.fchannelPay = fchannelPay;
	}

	public String getPtfmemchannellistValue() {
		return ptfmemchannellistValue;
	}

	public void setPtfmemchannellistValue(String ptfmemchannellistValue) {
		this.ptfmemchannellistValue = ptfmemchannellistValue;
	}
}
