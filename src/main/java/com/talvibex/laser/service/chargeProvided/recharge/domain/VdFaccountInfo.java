/*
 * Account row as vd.faccount.queryOuterFaccount returns it in CpRechargeServiceImpl. The service
 * uses the outer number as faccountId and the outer name as rechargeName, and it uses the amount
 * when recomputing balances.
 */
package com.talvibex.laser.service.chargeProvided.recharge.domain;

import java.math.BigDecimal;

/**
 * Bean of the service; the properties its callers get and set.
 */
public class VdFaccountInfo {
	/**
	 * The service adds recharge money to this amount and compares the sum with zero, so a null
	 * here fails those sums.
	 */
	private BigDecimal faccountAmount;
	private String faccountOuterName;
	/**
	 * Becomes the recharge's faccountId, and it is the key for the sub-account and detail calls.
	 */
	private String faccountOuterNo;
	private String tenantCode;

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public String getFaccountOuterName() {
		return faccountOuterName;
	}

	public void setFaccountOuterName(String faccountOuterName) {
		this.faccountOuterName = faccountOuterName;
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
