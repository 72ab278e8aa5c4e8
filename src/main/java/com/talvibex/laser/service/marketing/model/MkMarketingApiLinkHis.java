/*
 * Plain model for a history entry of an api link: it repeats MkMarketingApiLink's fields and adds
 * its own apilinkHisId beside the apilinkId it records. MarketingApiLinkHisServiceImpl builds it
 * by copying properties from a domain bean and fills in defaults. It then passes the model to the
 * mapper for insert, select, update, state change and delete, all keyed by apilinkHisId.
 */
package com.talvibex.laser.service.marketing.model;

import java.util.Date;

/**
 * MkMarketingApiLinkHis
 */
public class MkMarketingApiLinkHis {

	/**
	 * Primary key used by the service for select, delete and state updates; apilinkId is only a
	 * stored value.
	 */
	private Integer apilinkHisId;
	private Integer apilinkId;
	private String apilinkNo;
	private String apilistNo;
	private String ruleNo;
	private String userCode;
	private String appmanageKey;
	private String marketingType;
	private String tenantCode;
	/**
	 * On save the service sets gmtCreate and dataState only when they are null, but always
	 * overwrites gmtModified; on update it overwrites only gmtModified.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getApilinkHisId() {
		return apilinkHisId;
	}

	public void setApilinkHisId(Integer apilinkHisId) {
		this.apilinkHisId = apilinkHisId;
	}

	public Integer getApilinkId() {
		return apilinkId;
	}

	public void setApilinkId(Integer apilinkId) {
		this.apilinkId = apilinkId;
	}

	public String getApilinkNo() {
		return apilinkNo;
	}

	public void setApilinkNo(String apilinkNo) {
		this.apilinkNo = apilinkNo;
	}

	public String getApilistNo() {
		return apilistNo;
	}

	public void setApilistNo(String apilistNo) {
		this.apilistNo = apilistNo;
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

	public String getAppmanageKey() {
		return appmanageKey;
	}

	public void setAppmanageKey(String appmanageKey) {
		this.appmanageKey = appmanageKey;
	}

	public String getMarketingType() {
		return marketingType;
	}

	public void setMarketingType(String marketingType) {
		this.marketingType = marketingType;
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
