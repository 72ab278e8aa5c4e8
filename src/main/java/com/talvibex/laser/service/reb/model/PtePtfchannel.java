package com.talvibex.laser.service.reb.model;

import java.math.BigDecimal;

/**
 * Bean of the points service; the properties its callers get and set.
 */
public class PtePtfchannel {
	private BigDecimal fchannelPay;

	public BigDecimal getFchannelPay() {
		return fchannelPay;
	}

	public void setFchannelPay(BigDecimal fchannelPay) {
		this.fchannelPay = fchannelPay;
	}
}
