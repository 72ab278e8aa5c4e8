/*
 * Holds one points account row from the JSON list that vd.faccount.queryOuterFaccount returns when
 * queried by merchantCode (the consumer's user_id), faccountType "101" and tenantCode. The
 * consumption service reads only the first row's balance.
 */
package com.talvibex.laser.service.adapter.flj.fyyentity;

import java.math.BigDecimal;

/**
 * Points account as vd.faccount.queryOuterFaccount answers it (the fields read here).
 */
public class VdFaccountInfo {

	private String faccountOuterNo;
	private String merchantCode;
	private String faccountType;
	/**
	 * A null balance is taken as zero, so a null balance against an amount of 5 is rejected as
	 * insufficient.
	 */
	private BigDecimal faccountAmount;
	private String tenantCode;

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
