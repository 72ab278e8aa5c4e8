/*
 * Mutable bean for one sm_apiparam_con row with fifteen nullable fields and pass-through
 * accessors. It shares appapiCode and appapiVersion with SmApilimit, appmanageIcode with
 * SmBlackip, and paramVerifyCode and conType with SmParamVerify, all as Strings. There is no
 * Serializable, base class, equals or hashCode.
 */
package com.talvibex.laser.service.security.model;

import java.util.Date;

/**
 * API参数控制（sm_apiparam_con）：接口上受控的参数及其控制类型。
 */
public class SmApiparamCon {

	private Integer apiparamConId;
	private String appmanageIcode;
	private String appapiCode;
	private String appapiVersion;
	/**
	 * paramRelname and paramName are separate Strings; nothing here keeps them in step or requires
	 * either.
	 */
	private String paramRelname;
	private String paramName;
	private String conType;
	private String paramVerifyCode;
	private String conCode;
	/**
	 * conUtype is the only type field held as Integer here; conType stays a String, so the two are
	 * compared differently.
	 */
	private Integer conUtype;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getApiparamConId() {
		return apiparamConId;
	}

	public void setApiparamConId(Integer apiparamConId) {
		this.apiparamConId = apiparamConId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getParamRelname() {
		return paramRelname;
	}

	public void setParamRelname(String paramRelname) {
		this.paramRelname = paramRelname;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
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

	public String getConCode() {
		return conCode;
	}

	public void setConCode(String conCode) {
		this.conCode = conCode;
	}

	public Integer getConUtype() {
		return conUtype;
	}

	public void setConUtype(Integer conUtype) {
		this.conUtype = conUtype;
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
		// Stores the caller's Date reference; changing that Date later changes gmtCreate here.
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

	/**
	 * Returns null when unset; unboxing it to int would throw NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
