/*
 * Serializable record of one product model for an application type. It only stores what the
 * setters are given, and it does not override equals, so two instances with the same codes still
 * compare unequal.
 */
package com.talvibex.laser.service.esb.core.router;

import java.io.Serializable;

/**
 * Product model of an application type (cache EcoreAppModel-pro, keyed by appmanageApptype).
 */
public class AppModel implements Serializable {

	/**
	 * Kept at 1 so serialized instances read back across changes Java treats as compatible, such
	 * as added fields.
	 */
	private static final long serialVersionUID = 1L;

	private Integer appmodelId;
	private String appmodelCode;
	private String appmodelName;
	private String appmanageApptype;
	private String propertyCode;
	private String tenantCode;
	/**
	 * Boxed like appmodelId, so it is null when no value was given; unboxing it without a check
	 * throws.
	 */
	private Integer dataState;

	public Integer getAppmodelId() {
		return appmodelId;
	}

	public void setAppmodelId(Integer appmodelId) {
		this.appmodelId = appmodelId;
	}

	public String getAppmodelCode() {
		return appmodelCode;
	}

	public void setAppmodelCode(String appmodelCode) {
		this.appmodelCode = appmodelCode;
	}

	public String getAppmodelName() {
		return appmodelName;
	}

	public void setAppmodelName(String appmodelName) {
		this.appmodelName = appmodelName;
	}

	public String getAppmanageApptype() {
		return appmanageApptype;
	}

	public void setAppmanageApptype(String appmanageApptype) {
		this.appmanageApptype = appmanageApptype;
	}

	public String getPropertyCode() {
		return propertyCode;
	}

	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode;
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
