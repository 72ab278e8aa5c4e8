/*
 * Carries eight send-goods properties as a mutable bean, including a sendgoodsDatalistCode like
 * the one in the data-list domain. Each field has a getter and a setter that read or replace it
 * directly. Values stay null until set, and no call depends on another. BaseDomain as parent and
 * Serializable let instances pass as BaseDomain and go through Java serialization.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsDatalistbakDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String sendgoodsDatalistCode;
	private Integer sendgoodsDatalistbakId;
	private String tenantCode;
	private String sendgoodsDatalistbakCode;
	private String memo;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date object, not a copy, so a later setTime on that object also changes
	 * this value.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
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

	/**
	 * Accepts null. The id is boxed, so callers comparing two ids should use equals rather than
	 * ==.
	 */
	public void setSendgoodsDatalistbakId(Integer sendgoodsDatalistbakId) {
		this.sendgoodsDatalistbakId = sendgoodsDatalistbakId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSendgoodsDatalistbakCode() {
		return sendgoodsDatalistbakCode;
	}

	public void setSendgoodsDatalistbakCode(String sendgoodsDatalistbakCode) {
		this.sendgoodsDatalistbakCode = sendgoodsDatalistbakCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
