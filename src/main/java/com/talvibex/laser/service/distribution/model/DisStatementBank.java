/*
 * Holds one row's values as plain fields behind matching get and set pairs. There is no
 * validation, default or derived value, so every field stays null until a caller sets it. Setters
 * keep the reference they are given, and getters hand back that same object.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisStatementBank {
	/**
	 * Boxed Integer, so it reads null when unset; unboxing it to int in that state throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * The getter returns the same Date instance the setter received, so a later change to that
	 * object through any holder also changes what this bean reports; the other Date fields behave
	 * the same.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String statementBankCode;
	private Integer statementBankId;
	private String tenantCode;
	private String channelCode;
	private String channelName;
	private Date statementBankDate;
	/**
	 * BigDecimal is immutable, so sharing the stored reference cannot alter this amount, and its
	 * scale is kept exactly as passed in.
	 */
	private BigDecimal statementBankMoney;
	private String statementCode;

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

	public String getStatementBankCode() {
		return statementBankCode;
	}

	public void setStatementBankCode(String statementBankCode) {
		this.statementBankCode = statementBankCode;
	}

	public Integer getStatementBankId() {
		return statementBankId;
	}

	public void setStatementBankId(Integer statementBankId) {
		this.statementBankId = statementBankId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public Date getStatementBankDate() {
		return statementBankDate;
	}

	public void setStatementBankDate(Date statementBankDate) {
		this.statementBankDate = statementBankDate;
	}

	public BigDecimal getStatementBankMoney() {
		return statementBankMoney;
	}

	public void setStatementBankMoney(BigDecimal statementBankMoney) {
		this.statementBankMoney = statementBankMoney;
	}

	public String getStatementCode() {
		return statementCode;
	}

	public void setStatementCode(String statementCode) {
		this.statementCode = statementCode;
	}
}
