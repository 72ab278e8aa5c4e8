/*
 * Serializable pair of a faccountAmount BigDecimal and a faccountOuterNo string, each read and
 * replaced through plain accessors with no checks.
 */
package com.talvibex.laser.service.tenantmanag.domain;

import java.math.BigDecimal;
import java.io.Serializable;

public class VdFaccountInfo implements Serializable {

	private static final long serialVersionUID = 695637244490148291L;
	/**
	 * Compare amounts with compareTo; BigDecimal equals also compares scale, so 5.0 and 5.00 are
	 * unequal.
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
