/*
 * Holds an account's outer name and number together with its account type, fund type and merchant
 * code, all as strings with plain accessors.
 */
package com.talvibex.laser.service.ats.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the auction service; the properties its callers get and set.
 */
public class VdFaccountInfo extends BaseDomain {
	/**
	 * The same faccountOuterName and faccountOuterNo fields also appear on
	 * VdFaccountOuterDtDomain. The two objects share no state, so moving values between them is
	 * left to the caller.
	 */
	private String faccountOuterName;
	private String faccountOuterNo;
	private String faccountType;
	private String fundType;
	private String merchantCode;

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

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}
}
