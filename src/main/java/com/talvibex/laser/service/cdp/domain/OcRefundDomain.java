/*
 * Holds a refund's code, numeric id and date as nullable fields, with plain getters and setters
 * and no validation.
 */
package com.talvibex.laser.service.cdp.domain;

import java.util.Date;

public class OcRefundDomain {
	private String refundCode;

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}
	private Integer refundId;

	public Integer getRefundId() {
		return refundId;
	}

	public void setRefundId(Integer refundId) {
		this.refundId = refundId;
	}
	/**
	 * The Date is stored and returned by reference, so changing a returned Date changes this
	 * object too.
	 */
	private Date refundDate;

	public Date getRefundDate() {
		return refundDate;
	}

	public void setRefundDate(Date refundDate) {
		this.refundDate = refundDate;
	}
}
