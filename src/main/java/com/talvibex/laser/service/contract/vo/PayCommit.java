/*
 * Four mutable properties, each read and written through a plain getter and setter with no checks,
 * so every one stays null until it is set.
 */
package com.talvibex.laser.service.contract.vo;

import java.math.BigDecimal;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class PayCommit {
	private String faccountIdType;
	private String fchannelCode;
	/**
	 * Held as a BigDecimal, so the amount is stored exactly as given, with its scale unchanged.
	 */
	private BigDecimal orderAmount;

	public String getFaccountIdType() {
		return faccountIdType;
	}

	public void setFaccountIdType(String faccountIdType) {
		this.faccountIdType = faccountIdType;
	}

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	/**
	 * Declared below the other accessors, but it is an ordinary field like the rest.
	 */
	private String faccountId;

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}
}
