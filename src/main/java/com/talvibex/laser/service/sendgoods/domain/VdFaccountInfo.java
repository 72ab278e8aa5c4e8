/*
 * Serializable pair of a BigDecimal amount and a String outer number, each read and written
 * through a plain getter and setter.
 */
package com.talvibex.laser.service.sendgoods.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/** Written for the send-goods parts: the properties its callers read and write. */
public class VdFaccountInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; the setter accepts any value, including negative or null.
	 */
	private BigDecimal faccountAmount;
	private String faccountOuterNo;

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

}
