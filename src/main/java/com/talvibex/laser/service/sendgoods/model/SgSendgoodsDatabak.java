/*
 * Holds one record's values as a mutable bean with pass-through accessors and no checks. It
 * carries a sendgoodsDataCode field of the same name as one in SgSendgoodsData, but holds only the
 * String, not that record, so reaching the data takes a separate lookup.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsDatabak implements Serializable {

	/**
	 * Must stay 1 for earlier serialized instances to keep reading back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so null marks an unassigned id instead of 0.
	 */
	private Integer sendgoodsDatabakId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Any String is accepted, including one matching no SgSendgoodsData record.
	 */
	private String sendgoodsDataCode;
	private String sendgoodsDatabakCode;
	private String tenantCode;
	private String memo;

	public Integer getSendgoodsDatabakId() {
		return sendgoodsDatabakId;
	}

	public void setSendgoodsDatabakId(Integer sendgoodsDatabakId) {
		this.sendgoodsDatabakId = sendgoodsDatabakId;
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

	public String getSendgoodsDataCode() {
		return sendgoodsDataCode;
	}

	public void setSendgoodsDataCode(String sendgoodsDataCode) {
		this.sendgoodsDataCode = sendgoodsDataCode;
	}

	public String getSendgoodsDatabakCode() {
		return sendgoodsDatabakCode;
	}

	public void setSendgoodsDatabakCode(String sendgoodsDatabakCode) {
		this.sendgoodsDatabakCode = sendgoodsDatabakCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
