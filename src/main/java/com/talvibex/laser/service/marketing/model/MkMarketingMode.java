/*
 * Plain model for a marketing mode keyed by modelId and modelNo and scoped by user code, app key,
 * marketing type and tenant. It carries a rebate amount and a freeze flag next to the usual create
 * and modified times, memo and data state, each behind a plain getter and setter. MkMarketingRules
 * and the order model hold a modelNo of the same name.
 */
package com.talvibex.laser.service.marketing.model;

import java.util.Date;

/**
 * MkMarketingMode
 */
public class MkMarketingMode {

	private Integer modelId;
	private String modelNo;
	private String userCode;
	private String appmanageAppkey;
	private String marketingType;
	/**
	 * The amount is a String, so no numeric format or scale is enforced here; a value such as
	 * "1.50" must be parsed by whoever uses it.
	 */
	private String rebateAmount;
	/**
	 * An Integer rather than a boolean, so null is possible alongside any numbers a caller stores.
	 */
	private Integer needFreeze;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getModelId() {
		return modelId;
	}

	public void setModelId(Integer modelId) {
		this.modelId = modelId;
	}

	public String getModelNo() {
		return modelNo;
	}

	public void setModelNo(String modelNo) {
		this.modelNo = modelNo;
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

	public String getRebateAmount() {
		return rebateAmount;
	}

	public void setRebateAmount(String rebateAmount) {
		this.rebateAmount = rebateAmount;
	}

	public Integer getNeedFreeze() {
		return needFreeze;
	}

	public void setNeedFreeze(Integer needFreeze) {
		this.needFreeze = needFreeze;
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
