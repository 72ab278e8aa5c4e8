/*
 * Holds ten properties as private fields, each with a plain getter and setter that store and
 * return the value unchanged. Every field starts null, and nothing in the class ties one field to
 * another or checks a value. FvSendgoodsDatalistReDomain extends it without adding members, and
 * the model class FvSendgoodsDatalist declares the same ten fields; EsSendEnginePollThread takes
 * FvSendgoodsDatalist items, not this type.
 */
package com.talvibex.laser.service.financialvoucher.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the financial voucher service; the properties its callers get and set.
 */
public class FvSendgoodsDatalistDomain extends BaseDomain {
	private String dataApicode;
	/**
	 * Boxed Integer: null until set, and unboxing null into an int throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Any text is accepted, including null or empty, and the class never parses it.
	 */
	private String sendgoodsDataTxt;
	private String sendgoodsDataType;
	private String sendgoodsDatalistCode;
	private Integer sendgoodsDatalistId;
	private String tenantCode;

	public String getDataApicode() {
		return dataApicode;
	}

	public void setDataApicode(String dataApicode) {
		this.dataApicode = dataApicode;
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

	/**
	 * Keeps the same Date object the caller passes, so mutating it afterwards also changes this
	 * bean's value.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSendgoodsDataTxt() {
		return sendgoodsDataTxt;
	}

	public void setSendgoodsDataTxt(String sendgoodsDataTxt) {
		this.sendgoodsDataTxt = sendgoodsDataTxt;
	}

	public String getSendgoodsDataType() {
		return sendgoodsDataType;
	}

	public void setSendgoodsDataType(String sendgoodsDataType) {
		this.sendgoodsDataType = sendgoodsDataType;
	}

	public String getSendgoodsDatalistCode() {
		return sendgoodsDatalistCode;
	}

	public void setSendgoodsDatalistCode(String sendgoodsDatalistCode) {
		this.sendgoodsDatalistCode = sendgoodsDatalistCode;
	}

	public Integer getSendgoodsDatalistId() {
		return sendgoodsDatalistId;
	}

	public void setSendgoodsDatalistId(Integer sendgoodsDatalistId) {
		this.sendgoodsDatalistId = sendgoodsDatalistId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
