/*
 * Plain model for an api list entry: an id, a number, a name, a code and a version string, plus
 * tenant code, create and modified times, memo and data state, each a getter/setter pair with no
 * checks. Its apilistNo field has the same name as the field in MkMarketingApiLink,
 * MkMarketingApiLinkHis and MkMarketingAppApi.
 */
package com.talvibex.laser.service.marketing.model;

import java.util.Date;

/**
 * MkMarketingApiList
 */
public class MkMarketingApiList {

	private Integer apilistId;
	private String apilistNo;
	private String apilistName;
	private String apilistCode;
	/**
	 * The version is free text, so comparing versions compares strings, not numbers; for example
	 * "10" sorts before "9".
	 */
	private String apilistVersion;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Nullable Integer, so an unset state stays null rather than 0 until a caller fills it.
	 */
	private Integer dataState;

	public Integer getApilistId() {
		return apilistId;
	}

	public void setApilistId(Integer apilistId) {
		this.apilistId = apilistId;
	}

	public String getApilistNo() {
		return apilistNo;
	}

	public void setApilistNo(String apilistNo) {
		this.apilistNo = apilistNo;
	}

	public String getApilistName() {
		return apilistName;
	}

	public void setApilistName(String apilistName) {
		this.apilistName = apilistName;
	}

	public String getApilistCode() {
		return apilistCode;
	}

	public void setApilistCode(String apilistCode) {
		this.apilistCode = apilistCode;
	}

	public String getApilistVersion() {
		return apilistVersion;
	}

	public void setApilistVersion(String apilistVersion) {
		this.apilistVersion = apilistVersion;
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
