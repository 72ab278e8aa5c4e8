/*
 * Serializable holder for an outer account: its amount, tenant, merchant code and outer account
 * number, plus state, timestamps and memo. The recharge service looks it up by merchant, type and
 * tenant and uses it to build an automatic repayment recharge.
 */
package com.talvibex.laser.service.crp.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * VdFaccountInfo: the properties its callers get and set.
 */
public class VdFaccountInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The automatic repayment stops and returns null when this is empty or zero.
	 */
	private BigDecimal faccountAmount;
	private String tenantCode;
	/**
	 * makeVdFamount takes the first character of this as the recharge category, so an empty value
	 * throws there.
	 */
	private String merchantCode;
	/**
	 * Used as both the account id and the bank number of the repayment recharge.
	 */
	private String faccountOuterNo;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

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

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
