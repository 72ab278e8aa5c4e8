/*
 * Holds one parameter setting of an api as a serializable bean with no logic. The api is named by
 * appapiCode plus appapiVersion, and each row carries one paramName/paramValue pair with its
 * paramConType.
 */
package com.talvibex.laser.service.esb.core.auth;

import java.io.Serializable;

/**
 * Parameter setting of an api (cache SmApiparamCon-pro).
 */
public class ApiparamCon implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer apiparamConId;
	private String appapiCode;
	private String appapiVersion;
	private String paramName;
	private String paramValue;
	/**
	 * paramConType is a free String, and this class fixes no set of values for it.
	 */
	private String paramConType;
	private String tenantCode;
	/**
	 * dataState is boxed, so an unset state reads as null rather than 0.
	 */
	private Integer dataState;

	public Integer getApiparamConId() {
		return apiparamConId;
	}

	public void setApiparamConId(Integer apiparamConId) {
		this.apiparamConId = apiparamConId;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public String getParamConType() {
		return paramConType;
	}

	public void setParamConType(String paramConType) {
		this.paramConType = paramConType;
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
