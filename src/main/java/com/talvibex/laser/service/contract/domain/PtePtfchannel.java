package com.talvibex.laser.service.contract.domain;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PtePtfchannel {
	private BigDecimal fchannelPay;
	private String fundType;

	public BigDecimal getFchannelPay() {
		return fchannelPay;
	}

	public void setFchannelPay(BigDecimal fchannelPay) {
		this.fchannelPay = fchannelPay;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
}
