/*
 * Serializable record of the value one model parameter takes for a product, plus the
 * per-application values in appvalueList. It stores what it is given: getters return the same
 * objects the setters received, so a list read from one instance is shared, and changing it
 * changes that instance too. paramValue and paramValue2 are independent strings, with no check
 * that both are set.
 */
package com.talvibex.laser.service.esb.core.router;

import java.io.Serializable;
import java.util.List;

/**
 * Model value of a product (cache EcoreAppModelValue-pro, keyed by appmanageApptype): the value one model parameter (appmodelCode) takes for productCode, served by appmanageIcode.
 */
public class AppModelValue implements Serializable {

	/**
	 * Fixed at 1. Serializing this bean also serializes appvalueList, which works only when the
	 * list passed in is itself serializable (its AppModelAppValue elements are).
	 */
	private static final long serialVersionUID = 1L;

	private Integer appmodelValueId;
	private Integer appmodelParamId;
	private String appmodelValueCode;
	private String productCode;
	private String appmodelCode;
	private String appmanageIcode;
	private String appmanageApptype;
	private String paramName;
	private String paramValue;
	/**
	 * May be null when no application-specific values were set, so readers should check it before
	 * iterating.
	 */
	private List<AppModelAppValue> appvalueList;
	private String tenantCode;

	public Integer getAppmodelValueId() {
		return appmodelValueId;
	}

	public void setAppmodelValueId(Integer appmodelValueId) {
		this.appmodelValueId = appmodelValueId;
	}

	public Integer getAppmodelParamId() {
		return appmodelParamId;
	}

	public void setAppmodelParamId(Integer appmodelParamId) {
		this.appmodelParamId = appmodelParamId;
	}

	public String getAppmodelValueCode() {
		return appmodelValueCode;
	}

	public void setAppmodelValueCode(String appmodelValueCode) {
		this.appmodelValueCode = appmodelValueCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getAppmodelCode() {
		return appmodelCode;
	}

	public void setAppmodelCode(String appmodelCode) {
		this.appmodelCode = appmodelCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAppmanageApptype() {
		return appmanageApptype;
	}

	public void setAppmanageApptype(String appmanageApptype) {
		this.appmanageApptype = appmanageApptype;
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

	public List<AppModelAppValue> getAppvalueList() {
		return appvalueList;
	}

	/**
	 * Stores the caller's list reference as is, without copying, so later changes to that list
	 * show through this bean.
	 */
	public void setAppvalueList(List<AppModelAppValue> appvalueList) {
		this.appvalueList = appvalueList;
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
