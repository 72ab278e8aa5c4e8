package com.talvibex.laser.service.crp.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * VdFaccountOuter: the properties its callers get and set.
 */
public class VdFaccountOuter implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal faccountAmount;
	private String faccountOuterNo;
	private String tenantCode;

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
