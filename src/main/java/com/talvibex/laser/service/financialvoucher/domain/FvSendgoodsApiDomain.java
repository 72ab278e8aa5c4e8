/*
 * Plain bean for a sendgoods api setting: nine private properties with getters and setters, no
 * logic and no checks, so each may be null. FvSendgoodsApiReDomain subclasses it without adding
 * members. It shares the sendgoodsDataType property name with FvSendgoodsDataDomain.
 */
package com.talvibex.laser.service.financialvoucher.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the financial voucher service; the properties its callers get and set.
 */
public class FvSendgoodsApiDomain extends BaseDomain {
	/**
	 * dataApicode and sendgoodsApiCode are separate properties; setting one leaves the other
	 * untouched.
	 */
	private String dataApicode;
	/**
	 * Boxed Integer, so an unset state is null rather than 0.
	 */
	private Integer dataState;
	/**
	 * The Date getters and setters hand over the same object, so changing a returned Date changes
	 * this bean.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String sendgoodsApiCode;
	private Integer sendgoodsApiId;
	private String tenantCode;
	private String sendgoodsDataType;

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

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSendgoodsApiCode() {
		return sendgoodsApiCode;
	}

	public void setSendgoodsApiCode(String sendgoodsApiCode) {
		this.sendgoodsApiCode = sendgoodsApiCode;
	}

	public Integer getSendgoodsApiId() {
		return sendgoodsApiId;
	}

	public void setSendgoodsApiId(Integer sendgoodsApiId) {
		this.sendgoodsApiId = sendgoodsApiId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSendgoodsDataType() {
		return sendgoodsDataType;
	}

	public void setSendgoodsDataType(String sendgoodsDataType) {
		this.sendgoodsDataType = sendgoodsDataType;
	}
}
