package com.talvibex.laser.service.esb.core.auth;

import java.io.Serializable;

/**
 * Parameter of an api limit policy (read from the same stored table as Apilimit, cache SmApilimit-pro).
 */
public class ApiparamAllot implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer apiparamAllotId;
	private String apilimitCode;
	private String appapiCode;
	private String paramName;
	private String paramValue;
	private String tenantCode;
	private Integer dataState;

	public Integer getApiparamAllotId() {
		return apiparamAllotId;
	}

	public void setApiparamAllotId(Integer apiparamAllotId) {
		this.apiparamAllotId = apiparamAllotId;
	}

	public String getApilimitCode() {
		return apilimitCode;
	}

	public void setApilimitCode(String apilimitCode) {
		this.apilimitCode = apilimitCode;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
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
