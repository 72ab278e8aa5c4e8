/*
 * Holds one api call-limit record as a serializable bean with no logic. The record is identified
 * by apilimitId and apilimitCode and carries the api's appapiCode and appapiVersion, the
 * appmanageIcode and the tenantCode.
 */
package com.talvibex.laser.service.esb.core.auth;

import java.io.Serializable;

/**
 * Call limit policy of an api (cache SmApilimit-pro).
 */
public class Apilimit implements Serializable {

	/**
	 * The fixed UID keeps cached serialized copies readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private Integer apilimitId;
	/**
	 * ApiparamAllot has a field of the same name, apilimitCode, so rows of the two classes can be
	 * matched on it.
	 */
	private String apilimitCode;
	private String appapiCode;
	private String appapiVersion;
	private String appmanageIcode;
	private String apilimitType;
	/**
	 * apilimitNum and apilimitTime are boxed Integers. An unset value is null, not 0, and unboxing
	 * it throws NullPointerException.
	 */
	private Integer apilimitNum;
	private Integer apilimitTime;
	private String tenantCode;
	private Integer dataState;

	public Integer getApilimitId() {
		return apilimitId;
	}

	public void setApilimitId(Integer apilimitId) {
		this.apilimitId = apilimitId;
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

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getApilimitType() {
		return apilimitType;
	}

	public void setApilimitType(String apilimitType) {
		this.apilimitType = apilimitType;
	}

	public Integer getApilimitNum() {
		return apilimitNum;
	}

	public void setApilimitNum(Integer apilimitNum) {
		this.apilimitNum = apilimitNum;
	}

	public Integer getApilimitTime() {
		return apilimitTime;
	}

	public void setApilimitTime(Integer apilimitTime) {
		this.apilimitTime = apilimitTime;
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
