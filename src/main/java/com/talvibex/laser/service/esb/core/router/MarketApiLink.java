/*
 * Serializable record linking one api (appapiCode) to an application key (appmanageKey), with its
 * own id and code. It stores values as given and does not override equals, so instances compare by
 * identity.
 */
package com.talvibex.laser.service.esb.core.router;

import java.io.Serializable;

/**
 * Api linked to an application of the market (cache EcoreApilink-pro).
 */
public class MarketApiLink implements Serializable {

	/**
	 * Fixed at 1, so serialized links stay readable after compatible changes such as added fields.
	 */
	private static final long serialVersionUID = 1L;

	private Integer apilinkId;
	private String apilinkCode;
	private String appapiCode;
	private String appmanageKey;
	private String apilistNo;
	private String tenantCode;
	/**
	 * Boxed, so it is null when unset; unboxing it without a check throws a NullPointerException.
	 */
	private Integer dataState;

	public Integer getApilinkId() {
		return apilinkId;
	}

	public void setApilinkId(Integer apilinkId) {
		this.apilinkId = apilinkId;
	}

	public String getApilinkCode() {
		return apilinkCode;
	}

	public void setApilinkCode(String apilinkCode) {
		this.apilinkCode = apilinkCode;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppmanageKey() {
		return appmanageKey;
	}

	public void setAppmanageKey(String appmanageKey) {
		this.appmanageKey = appmanageKey;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
