/*
 * Holds one send-goods rule value record as plain mutable state. Getters and setters pass values
 * through unchanged, and every field starts null. sendgoodsRuleCode carries the same-named field
 * found on SgSendgoodsRule and SgSendgoodsRuleconf. The class itself does not enforce any link
 * between those records.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsRulevale implements Serializable {

	/**
	 * Java serialization compares this value on read; a change makes earlier data fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String sendgoodsRulevaleCode;
	private String tenantCode;
	/**
	 * Integer, so an unset value is null rather than 0. Unboxing it first throws
	 * NullPointerException.
	 */
	private Integer sendgoodsRulevaleOr;
	private Integer sendgoodsRulevaleId;
	private String memo;
	/**
	 * Only stored; the class never checks that a rule with this code exists.
	 */
	private String sendgoodsRuleCode;
	private String sendgoodsRulevalePro;
	/**
	 * The two value fields are separate Strings. Setting one never copies to, clears or checks the
	 * other.
	 */
	private String sendgoodsRulevaleValue;
	private String sendgoodsRulevaleValue1;
	private String sendgoodsRulevaleName;
	/**
	 * A plain String with no format or null check; it holds whatever the caller sets.
	 */
	private String appmanageIcode;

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

	public String getSendgoodsRulevaleCode() {
		return sendgoodsRulevaleCode;
	}

	public void setSendgoodsRulevaleCode(String sendgoodsRulevaleCode) {
		this.sendgoodsRulevaleCode = sendgoodsRulevaleCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSendgoodsRulevaleOr() {
		return sendgoodsRulevaleOr;
	}

	public void setSendgoodsRulevaleOr(Integer sendgoodsRulevaleOr) {
		this.sendgoodsRulevaleOr = sendgoodsRulevaleOr;
	}

	public Integer getSendgoodsRulevaleId() {
		return sendgoodsRulevaleId;
	}

	public void setSendgoodsRulevaleId(Integer sendgoodsRulevaleId) {
		this.sendgoodsRulevaleId = sendgoodsRulevaleId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSendgoodsRuleCode() {
		return sendgoodsRuleCode;
	}

	public void setSendgoodsRuleCode(String sendgoodsRuleCode) {
		this.sendgoodsRuleCode = sendgoodsRuleCode;
	}

	public String getSendgoodsRulevalePro() {
		return sendgoodsRulevalePro;
	}

	public void setSendgoodsRulevalePro(String sendgoodsRulevalePro) {
		this.sendgoodsRulevalePro = sendgoodsRulevalePro;
	}

	public String getSendgoodsRulevaleValue() {
		return sendgoodsRulevaleValue;
	}

	public void setSendgoodsRulevaleValue(String sendgoodsRulevaleValue) {
		this.sendgoodsRulevaleValue = sendgoodsRulevaleValue;
	}

	public String getSendgoodsRulevaleValue1() {
		return sendgoodsRulevaleValue1;
	}

	public void setSendgoodsRulevaleValue1(String sendgoodsRulevaleValue1) {
		this.sendgoodsRulevaleValue1 = sendgoodsRulevaleValue1;
	}

	public String getSendgoodsRulevaleName() {
		return sendgoodsRulevaleName;
	}

	public void setSendgoodsRulevaleName(String sendgoodsRulevaleName) {
		this.sendgoodsRulevaleName = sendgoodsRulevaleName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

}
