/*
 * Mutable bean for one sm_apiparam_allot row with fourteen fields, all null until set, and
 * accessors that store and return values unchanged. paramVerifyCode and conType share name and
 * String type with SmParamVerify and SmApiparamCon. It extends no base class and keeps identity
 * equality, so duplicates are not collapsed in sets or maps.
 */
package com.talvibex.laser.service.security.model;

import java.util.Date;

/**
 * API参数分配（sm_apiparam_allot）：给某应用或用户分配的参数值。
 */
public class SmApiparamAllot {

	private Integer apiparamAllotId;
	private String allotCode;
	private String appmanageAppkey;
	private String paramVerifyCode;
	/**
	 * Held as a String whatever kind of value is assigned, so any numeric or structured reading
	 * must parse it.
	 */
	private String allotValue;
	private String allotType;
	/**
	 * allotUtype is Integer though allotType is String; an unset value unboxed to int throws
	 * NullPointerException.
	 */
	private Integer allotUtype;
	private String conType;
	private String userCode;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer, so null is distinct from any number; compare with equals rather than ==.
	 */
	private Integer dataState;

	public Integer getApiparamAllotId() {
		return apiparamAllotId;
	}

	public void setApiparamAllotId(Integer apiparamAllotId) {
		this.apiparamAllotId = apiparamAllotId;
	}

	public String getAllotCode() {
		return allotCode;
	}

	public void setAllotCode(String allotCode) {
		this.allotCode = allotCode;
	}

	public String getAppmanageAppkey() {
		return appmanageAppkey;
	}

	public void setAppmanageAppkey(String appmanageAppkey) {
		this.appmanageAppkey = appmanageAppkey;
	}

	public String getParamVerifyCode() {
		return paramVerifyCode;
	}

	public void setParamVerifyCode(String paramVerifyCode) {
		this.paramVerifyCode = paramVerifyCode;
	}

	public String getAllotValue() {
		return allotValue;
	}

	public void setAllotValue(String allotValue) {
		this.allotValue = allotValue;
	}

	public String getAllotType() {
		return allotType;
	}

	public void setAllotType(String allotType) {
		this.allotType = allotType;
	}

	public Integer getAllotUtype() {
		return allotUtype;
	}

	public void setAllotUtype(Integer allotUtype) {
		this.allotUtype = allotUtype;
	}

	public String getConType() {
		return conType;
	}

	public void setConType(String conType) {
		this.conType = conType;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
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
		// The given Date object is stored, not copied.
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
