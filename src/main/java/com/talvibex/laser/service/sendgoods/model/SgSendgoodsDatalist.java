/*
 * Holds one record's values as a mutable bean; each setter stores its argument and each getter
 * returns it, with nothing derived. Its sendgoodsApiapicode, sendgoodsDataCode and
 * sendgoodsDataOpcode fields share names with fields in SgSendgoodsApi and SgSendgoodsData, but
 * are held as separate Strings, so a later change to those records is not reflected here.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsDatalist implements Serializable {

	/**
	 * Fixed at 1 so adding fields keeps older serialized copies readable.
	 */
	private static final long serialVersionUID = 1L;

	private Integer sendgoodsDatalistId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Set on its own; no setter here fills it from an SgSendgoodsApi record.
	 */
	private String sendgoodsApiapicode;
	private String sendgoodsDataCode;
	/**
	 * Stored independently of sendgoodsDataCode; setting either leaves the other unchanged.
	 */
	private String sendgoodsDataOpcode;
	private String sendgoodsDatalistCode;
	private String tenantCode;
	private String memo;

	/**
	 * Returns null until setSendgoodsDatalistId runs, so callers that unbox it need a null check
	 * first.
	 */
	public Integer getSendgoodsDatalistId() {
		return sendgoodsDatalistId;
	}

	public void setSendgoodsDatalistId(Integer sendgoodsDatalistId) {
		this.sendgoodsDatalistId = sendgoodsDatalistId;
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

	public String getSendgoodsApiapicode() {
		return sendgoodsApiapicode;
	}

	public void setSendgoodsApiapicode(String sendgoodsApiapicode) {
		this.sendgoodsApiapicode = sendgoodsApiapicode;
	}

	public String getSendgoodsDataCode() {
		return sendgoodsDataCode;
	}

	public void setSendgoodsDataCode(String sendgoodsDataCode) {
		this.sendgoodsDataCode = sendgoodsDataCode;
	}

	public String getSendgoodsDataOpcode() {
		return sendgoodsDataOpcode;
	}

	public void setSendgoodsDataOpcode(String sendgoodsDataOpcode) {
		this.sendgoodsDataOpcode = sendgoodsDataOpcode;
	}

	public String getSendgoodsDatalistCode() {
		return sendgoodsDatalistCode;
	}

	public void setSendgoodsDatalistCode(String sendgoodsDatalistCode) {
		this.sendgoodsDatalistCode = sendgoodsDatalistCode;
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
