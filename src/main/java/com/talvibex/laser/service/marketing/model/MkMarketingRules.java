/*
 * Plain model for a marketing rule row: the same rule data as MkMarketingRulesDomainBean, from
 * ruleId through tenantCode, plus the create and modified times, memo and data state that the bean
 * lacks. Each field has an unchecked getter and setter. Its modelNo has the same name as the field
 * in MkMarketingMode and the order model.
 */
package com.talvibex.laser.service.marketing.model;

import java.util.Date;

/**
 * MkMarketingRules
 */
public class MkMarketingRules {

	private Integer ruleId;
	private String ruleNo;
	private String userCode;
	private String appmanageAppkey;
	private String marketingType;
	private String modelNo;
	/**
	 * The rule window is two separate nullable Dates; nothing here checks their order or whether a
	 * given time falls inside.
	 */
	private Date ruleStartTime;
	private Date ruleEndTime;
	private String tenantCode;
	/**
	 * These four fields have no counterpart in the domain bean, so a property copy from the bean
	 * has nothing to put into them.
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

	public String getRuleNo() {
		return ruleNo;
	}

	public void setRuleNo(String ruleNo) {
		this.ruleNo = ruleNo;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getMarketingType() {
		return marketingType;
	}

	public void setMarketingType(String marketingType) {
		this.marketingType = marketingType;
	}

	public String getModelNo() {
		return modelNo;
	}

	public void setModelNo(String modelNo) {
		this.modelNo = modelNo;
	}

	public Date getRuleStartTime() {
		return ruleStartTime;
	}

	public void setRuleStartTime(Date ruleStartTime) {
		this.ruleStartTime = ruleStartTime;
	}

	public Date getRuleEndTime() {
		return ruleEndTime;
	}

	public void setRuleEndTime(Date ruleEndTime) {
		this.ruleEndTime = ruleEndTime;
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
