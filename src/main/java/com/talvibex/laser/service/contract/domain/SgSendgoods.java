/*
 * Keeps the key fields of one send-goods record (its id, code, state and tenant) as plain
 * properties on a class whose only superclass is Object.
 */
package com.talvibex.laser.service.contract.domain;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class SgSendgoods {
	/**
	 * dataState and sendgoodsId are Integer wrappers that stay null until set, so unboxing either
	 * one before a set throws NullPointerException.
	 */
	private Integer dataState;
	private String sendgoodsCode;
	private Integer sendgoodsId;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public Integer getSendgoodsId() {
		return sendgoodsId;
	}

	public void setSendgoodsId(Integer sendgoodsId) {
		this.sendgoodsId = sendgoodsId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
