/*
 * Plain mutable bean of seven private fields with plain getters and setters, the same seven as
 * FvSendgoodsDatalistbakDomain but without its BaseDomain superclass. Nothing is checked,
 * defaulted or derived, so every field starts null.
 */
package com.talvibex.laser.service.financialvoucher.model;

import java.util.Date;

/**
 * Bean of the financial voucher service; the properties its callers get and set.
 */
public class FvSendgoodsDatalistbak {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Shares its name with the code field of FvSendgoodsDatalist; this class does not check that
	 * the code matches any record.
	 */
	private String sendgoodsDatalistCode;
	/**
	 * Boxed Integer; an unset id reads back as null rather than zero.
	 */
	private Integer sendgoodsDatalistbakId;
	private String tenantCode;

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

	public String getSendgoodsDatalistCode() {
		return sendgoodsDatalistCode;
	}

	public void setSendgoodsDatalistCode(String sendgoodsDatalistCode) {
		this.sendgoodsDatalistCode = sendgoodsDatalistCode;
	}

	public Integer getSendgoodsDatalistbakId() {
		return sendgoodsDatalistbakId;
	}

	public void setSendgoodsDatalistbakId(Integer sendgoodsDatalistbakId) {
		this.sendgoodsDatalistbakId = sendgoodsDatalistbakId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
