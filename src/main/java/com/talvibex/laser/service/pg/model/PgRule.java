/*
 * Plain mutable holder for one pg_rule record: a rule id and code, the tenant, two timestamps, a
 * memo and a state, each read and assigned directly by its getter and setter with no checks or
 * defaults.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * Row of pg_rule, unique per tenantCode + ruleCode.
 */
public class PgRule {

	private Integer ruleId;
	private String ruleCode;
	private String tenantCode;
	/**
	 * Dates are kept by reference, so a caller that mutates a Date after setting it changes this
	 * record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getRuleId() {
		return ruleId;
	}

	public void setRuleId(Integer ruleId) {
		this.ruleId = ruleId;
	}

	public String getRuleCode() {
		return ruleCode;
	}

	public void setRuleCode(String ruleCode) {
		this.ruleCode = ruleCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
