/*
 * Plain model pairing an app key with an apilistNo under its own id, code and name, together with
 * tenant code, create and modified times, memo and data state, all as unchecked getter/setter
 * pairs. It uses the appmanageAppkey spelling of the rule and mode models, while the link models
 * use appmanageKey.
 */
package com.talvibex.laser.service.marketing.model;

import java.util.Date;

/**
 * MkMarketingAppApi
 */
public class MkMarketingAppApi {

	private Integer appapiId;
	private String appapiCode;
	private String appapiName;
	/**
	 * The two strings are held independently; nothing here requires the pair to be unique or
	 * present.
	 */
	private String appmanageAppkey;
	private String apilistNo;
	private String tenantCode;
	/**
	 * Timestamps are plain Date fields that stay null until a caller sets them.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getAppapiId() {
		return appapiId;
	}

	public void setAppapiId(Integer appapiId) {
		this.appapiId = appapiId;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiName() {
		return appapiName;
	}

	public void setAppapiName(String appapiName) {
		this.appapiName = appapiName;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getApilistNo() {
		return apilistNo;
	}

	public void setApilistNo(String apilistNo) {
		this.apilistNo = apilistNo;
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
