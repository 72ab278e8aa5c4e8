/*
 * Holds one row that ties an apiKey to the inAppKey, userCode and merchantId it names, plus
 * tenant, timestamps, memo and dataState. Every field is a private member with a plain getter and
 * setter and no validation.
 */
package com.talvibex.laser.service.monitor.model;

import java.util.Date;

/**
 * 调用拦截：按接口及因子(接入应用、用户、商户)拒绝调用（amm_m_ivk_reject）。
 */
public class AmmMIvkReject {

	/**
	 * Integer rather than int, so null means no id has been set yet.
	 */
	private Integer ivkRejectId;
	private String apiKey;
	/**
	 * The three factor fields are independent Strings; nothing here requires any of them to be set
	 * or checks which ones are.
	 */
	private String inAppKey;
	private String userCode;
	private String merchantId;
	private String tenantCode;
	/**
	 * Setters keep the Date reference as given, so later changes to that object show through the
	 * getters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getIvkRejectId() {
		return ivkRejectId;
	}

	public void setIvkRejectId(Integer ivkRejectId) {
		this.ivkRejectId = ivkRejectId;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getInAppKey() {
		return inAppKey;
	}

	public void setInAppKey(String inAppKey) {
		this.inAppKey = inAppKey;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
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
