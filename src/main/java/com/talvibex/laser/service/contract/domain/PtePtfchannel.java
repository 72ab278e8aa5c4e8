package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PtePtfchannel {
	private String fchannelPay;
	private String fundType;

	public String getFchannelPay() {
		return fchannelPay;
	}

	public void setFchannelPay(String fchannelPay) {
		this.fchannelPay = fchannelPay;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
}
