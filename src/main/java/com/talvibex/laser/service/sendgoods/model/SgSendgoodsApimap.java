/*
 * Holds one record's values as a mutable bean; getters and setters pass each field through
 * unchanged, with no validation or computed values. Its sendgoodsApimapKey and
 * sendgoodsApimapValue are two independent Strings, so setting one never touches the other.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsApimap implements Serializable {

	/**
	 * Left at 1 so that adding fields does not break reading older serialized copies, whose
	 * missing fields come back null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer sendgoodsApimapId;
	private String sendgoodsApimapCode;
	private String tenantCode;
	/**
	 * Integer, not int, so an unset state is null instead of 0, and callers must null-check before
	 * unboxing.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Not tied to any SgSendgoodsApi instance in code: it is only a String, so a value that
	 * matches no record is stored without complaint.
	 */
	private String sendgoodsApiCode;
	private String sendgoodsApimapPro;
	/**
	 * Key and value are set separately, so a record can hold a key with a null value or the
	 * reverse; any pairing rule must be kept by whoever calls the setters.
	 */
	private String sendgoodsApimapKey;
	private String sendgoodsApimapValue;
	private String appmanageIcode;

	public Integer getSendgoodsApimapId() {
		return sendgoodsApimapId;
	}

	public void setSendgoodsApimapId(Integer sendgoodsApimapId) {
		this.sendgoodsApimapId = sendgoodsApimapId;
	}

	public String getSendgoodsApimapCode() {
		return sendgoodsApimapCode;
	}

	public void setSendgoodsApimapCode(String sendgoodsApimapCode) {
		this.sendgoodsApimapCode = sendgoodsApimapCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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

	public String getSendgoodsApiCode() {
		return sendgoodsApiCode;
	}

	public void setSendgoodsApiCode(String sendgoodsApiCode) {
		this.sendgoodsApiCode = sendgoodsApiCode;
	}

	public String getSendgoodsApimapPro() {
		return sendgoodsApimapPro;
	}

	public void setSendgoodsApimapPro(String sendgoodsApimapPro) {
		this.sendgoodsApimapPro = sendgoodsApimapPro;
	}

	public String getSendgoodsApimapKey() {
		return sendgoodsApimapKey;
	}

	public void setSendgoodsApimapKey(String sendgoodsApimapKey) {
		this.sendgoodsApimapKey = sendgoodsApimapKey;
	}

	public String getSendgoodsApimapValue() {
		return sendgoodsApimapValue;
	}

	public void setSendgoodsApimapValue(String sendgoodsApimapValue) {
		this.sendgoodsApimapValue = sendgoodsApimapValue;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

}
