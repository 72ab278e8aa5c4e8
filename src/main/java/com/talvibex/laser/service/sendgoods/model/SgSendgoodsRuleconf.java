/*
 * Holds one send-goods rule configuration record as plain mutable state. Each getter returns
 * exactly what its setter stored, with no validation or conversion, and every field starts null.
 * Nothing here reads or checks sendgoodsRuleCode against any rule object.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsRuleconf implements Serializable {

	/**
	 * Keep this at 1L so serialized instances of this class can still be read back.
	 */
	private static final long serialVersionUID = 1L;

	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String sendgoodsRuleconfCode;
	private String tenantCode;
	private Integer sendgoodsRuleconfId;
	private String memo;
	private String sendgoodsRuleconfPro;
	/**
	 * Has the same name and type as SgSendgoodsRule's sendgoodsRuleCode. The value is only stored,
	 * so a null or unmatched code is accepted without error. Any use of it as a link to a rule
	 * happens in calling code, not here.
	 */
	private String sendgoodsRuleCode;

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSendgoodsRuleconfId() {
		return sendgoodsRuleconfId;
	}

	public void setSendgoodsRuleconfId(Integer sendgoodsRuleconfId) {
		this.sendgoodsRuleconfId = sendgoodsRuleconfId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSendgoodsRuleconfPro() {
		return sendgoodsRuleconfPro;
	}

	public void setSendgoodsRuleconfPro(String sendgoodsRuleconfPro) {
		this.sendgoodsRuleconfPro = sendgoodsRuleconfPro;
	}

	public String getSendgoodsRuleCode() {
		return sendgoodsRuleCode;
	}

	public void setSendgoodsRuleCode(String sendgoodsRuleCode) {
		this.sendgoodsRuleCode = sendgoodsRuleCode;
	}

}
