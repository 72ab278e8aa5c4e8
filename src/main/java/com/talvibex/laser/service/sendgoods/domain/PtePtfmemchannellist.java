/*
 * Pairs a BigDecimal pay figure with a string value. It implements only Serializable rather than
 * extending BaseDomain, and both fields stay null until set, with no checks.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/** Written for the send-goods parts: the properties its callers read and write. */
public class PtePtfmemchannellist implements Serializable {

	private static final long serialVersionUID = 1L;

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
