/*
 * Serializable holder for the value one application (appmanageIcode) gives a model value
 * (appmodelValueCode); AppModelValue keeps these in its appvalueList. The bean adds no checks, so
 * paramValue and paramValue2 are stored as given even when blank or out of order.
 */
package com.talvibex.laser.service.esb.core.router;

import java.io.Serializable;

/**
 * Application-specific value attached to a model value (MrAppmodelValueapp).
 */
public class AppModelAppValue implements Serializable {

	/**
	 * Fixed at 1. The late-declared paramValue2 is part of the serialized form, and later changes
	 * stay compatible only while this stays 1 and no field is removed or retyped.
	 */
	private static final long serialVersionUID = 1L;

	private Integer appmodelValueappId;
	private String appmodelValueappCode;
	/**
	 * Links back to AppModelValue.appmodelValueCode by code only; the bean holds no reference to
	 * that object.
	 */
	private String appmodelValueCode;
	private String appmanageIcode;
	private String paramName;
	private String paramValue;
	private String tenantCode;

	public Integer getAppmodelValueappId() {
		return appmodelValueappId;
	}

	public void setAppmodelValueappId(Integer appmodelValueappId) {
		this.appmodelValueappId = appmodelValueappId;
	}

	public String getAppmodelValueappCode() {
		return appmodelValueappCode;
	}

	public void setAppmodelValueappCode(String appmodelValueappCode) {
		this.appmodelValueappCode = appmodelValueappCode;
	}

	public String getAppmodelValueCode() {
		return appmodelValueCode;
	}

	public void setAppmodelValueCode(String appmodelValueCode) {
		this.appmodelValueCode = appmodelValueCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	/** second value of a range (upper bound), read by route matching's BetweenValueCheck */
	private String paramValue2;

	public String getParamValue2() {
		return paramValue2;
	}

	public void setParamValue2(String paramValue2) {
		this.paramValue2 = paramValue2;
	}
}
