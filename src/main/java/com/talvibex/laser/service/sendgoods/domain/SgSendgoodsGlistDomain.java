/*
 * Carries seven send-goods glist properties as a mutable bean. Each property is read or replaced
 * through its own getter and setter with no checks, so unset values read null.
 * SgSendgoodsGlistReDomain extends it without adding fields, so both share these accessors.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsGlistDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed so that serialized copies stay readable when fields are only added. The subclass
	 * declares its own constant.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private Integer sendgoodsGlistId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String sendgoodsGlistCode;
	private String memo;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSendgoodsGlistId() {
		return sendgoodsGlistId;
	}

	/**
	 * Accepts null. The id is boxed, so compare values with equals rather than ==.
	 */
	public void setSendgoodsGlistId(Integer sendgoodsGlistId) {
		this.sendgoodsGlistId = sendgoodsGlistId;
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

	public String getSendgoodsGlistCode() {
		return sendgoodsGlistCode;
	}

	public void setSendgoodsGlistCode(String sendgoodsGlistCode) {
		this.sendgoodsGlistCode = sendgoodsGlistCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
