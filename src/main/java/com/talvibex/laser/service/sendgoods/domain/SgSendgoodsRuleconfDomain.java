/*
 * Holds one configuration entry of a send-goods rule as a Serializable bean extending BaseDomain;
 * SgSendgoodsRuleDomain keeps a list of these. Nine private fields are each stored and returned
 * unchanged by their own setter and getter, with no checks.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsRuleconfDomain extends BaseDomain implements Serializable {

	/**
	 * With the UID fixed at 1, adding fields keeps serialized entries readable, while changing it
	 * breaks existing streams.
	 */
	private static final long serialVersionUID = 1L;

	private String sendgoodsRuleconfPro;
	private String tenantCode;
	/**
	 * sendgoodsRuleCode ties this entry to a rule by code only. It is not checked against any
	 * SgSendgoodsRuleDomain, so keeping it equal to the rule's sendgoodsRuleCode is up to the code
	 * that fills both.
	 */
	private String sendgoodsRuleCode;
	/**
	 * sendgoodsRuleconfId is an Integer, so null means unset and differs from 0.
	 */
	private Integer sendgoodsRuleconfId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String sendgoodsRuleconfCode;
	private String memo;

	public String getSendgoodsRuleconfPro() {
		return sendgoodsRuleconfPro;
	}

	public void setSendgoodsRuleconfPro(String sendgoodsRuleconfPro) {
		this.sendgoodsRuleconfPro = sendgoodsRuleconfPro;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSendgoodsRuleCode() {
		return sendgoodsRuleCode;
	}

	public void setSendgoodsRuleCode(String sendgoodsRuleCode) {
		this.sendgoodsRuleCode = sendgoodsRuleCode;
	}

	public Integer getSendgoodsRuleconfId() {
		return sendgoodsRuleconfId;
	}

	public void setSendgoodsRuleconfId(Integer sendgoodsRuleconfId) {
		this.sendgoodsRuleconfId = sendgoodsRuleconfId;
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

	public String getSendgoodsRuleconfCode() {
		return sendgoodsRuleconfCode;
	}

	public void setSendgoodsRuleconfCode(String sendgoodsRuleconfCode) {
		this.sendgoodsRuleconfCode = sendgoodsRuleconfCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
