/*
 * Holds one parameter row of a limit policy as a serializable bean with no logic. Its first fields
 * name the policy (apilimitCode), the api (appapiCode, with no version, unlike Apilimit and
 * ApiparamCon) and one name/value pair. A second group adds user, app key, type and verify-code
 * fields.
 */
package com.talvibex.laser.service.esb.core.auth;

import java.io.Serializable;

/**
 * Parameter of an api limit policy (read from the same stored table as Apilimit, cache SmApilimit-pro).
 */
public class ApiparamAllot implements Serializable {

	/**
	 * The fixed UID keeps serialized copies readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private Integer apiparamAllotId;
	private String apilimitCode;
	private String appapiCode;
	/**
	 * paramName and paramValue are kept as Strings whatever the parameter's real type, so any
	 * conversion happens where they are read.
	 */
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

	// members the security part (487) uses to key its cache
	private String userCode;
	/**
	 * appmanageAppkey, conType and paramVerifyCode are free Strings. This class checks none of
	 * them, so any format rules sit with whoever fills them.
	 */
	private String appmanageAppkey;
	private String conType;
	private String paramVerifyCode;
	/**
	 * allotUtype is a boxed Integer, null until set, so unboxing it needs a null check.
	 */
	private Integer allotUtype;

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

	public String getConType() {
		return conType;
	}

	public void setConType(String conType) {
		this.conType = conType;
	}

	public String getParamVerifyCode() {
		return paramVerifyCode;
	}

	public void setParamVerifyCode(String paramVerifyCode) {
		this.paramVerifyCode = paramVerifyCode;
	}

	public Integer getAllotUtype() {
		return allotUtype;
	}

	public void setAllotUtype(Integer allotUtype) {
		this.allotUtype = allotUtype;
	}
}
