/*
 * Holds one send-goods rule as plain mutable state, with getters and setters that store and return
 * values unchanged. Every field starts null. Nothing in the class relates one field to another or
 * requires calls in a set order.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsRule implements Serializable {

	/**
	 * Changing this value makes Java serialization reject previously written instances.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * SgSendgoodsRuleconf and SgSendgoodsRulevale each carry a String field with this same name.
	 * This class does not look them up or check that they match.
	 */
	private String sendgoodsRuleCode;
	private String tenantCode;
	private String sendgoodsRuleDtype;
	private String sendgoodsRuleDes;
	/**
	 * Stored as a String, not a Date. No parsing or format check happens here, so any text,
	 * including null, is accepted.
	 */
	private String sendgoodsRuleDate;
	private Integer sendgoodsRuleId;
	private String memo;
	private String adaptationCode;
	/**
	 * Integer, so it may be null; unboxing it before it is set throws NullPointerException.
	 */
	private Integer sendgoodsRuleOr;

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

	public String getSendgoodsRuleCode() {
		return sendgoodsRuleCode;
	}

	public void setSendgoodsRuleCode(String sendgoodsRuleCode) {
		this.sendgoodsRuleCode = sendgoodsRuleCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSendgoodsRuleDtype() {
		return sendgoodsRuleDtype;
	}

	public void setSendgoodsRuleDtype(String sendgoodsRuleDtype) {
		this.sendgoodsRuleDtype = sendgoodsRuleDtype;
	}

	public String getSendgoodsRuleDes() {
		return sendgoodsRuleDes;
	}

	public void setSendgoodsRuleDes(String sendgoodsRuleDes) {
		this.sendgoodsRuleDes = sendgoodsRuleDes;
	}

	public String getSendgoodsRuleDate() {
		return sendgoodsRuleDate;
	}

	public void setSendgoodsRuleDate(String sendgoodsRuleDate) {
		this.sendgoodsRuleDate = sendgoodsRuleDate;
	}

	public Integer getSendgoodsRuleId() {
		return sendgoodsRuleId;
	}

	public void setSendgoodsRuleId(Integer sendgoodsRuleId) {
		this.sendgoodsRuleId = sendgoodsRuleId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getAdaptationCode() {
		return adaptationCode;
	}

	public void setAdaptationCode(String adaptationCode) {
		this.adaptationCode = adaptationCode;
	}

	public Integer getSendgoodsRuleOr() {
		return sendgoodsRuleOr;
	}

	public void setSendgoodsRuleOr(Integer sendgoodsRuleOr) {
		this.sendgoodsRuleOr = sendgoodsRuleOr;
	}

}
