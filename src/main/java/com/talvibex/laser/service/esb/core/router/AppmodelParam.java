/*
 * Serializable description of one model parameter of an application type: its name, the name of
 * the class that matches it, and its paramInput, paramSearch and paramInnum settings. The bean
 * stores strings and boxed integers as given, with no validation. paramMatcingClass is kept as
 * plain text, so whether it names an existing class shows only where it is used.
 */
package com.talvibex.laser.service.esb.core.router;

import java.io.Serializable;

/**
 * Model parameter of an application type (cache EcoreAppModelParam-pro, keyed by appmanageApptype): how a request value is matched (paramMatcingClass) and how many values it takes (paramInnum).
 */
public class AppmodelParam implements Serializable {

	/**
	 * Fixed at 1, so serialized instances stay readable after compatible changes such as added
	 * fields.
	 */
	private static final long serialVersionUID = 1L;

	private Integer appmodelParamId;
	private String appmodelParamCode;
	private String appmodelCode;
	private String appmanageApptype;
	private String paramName;
	/**
	 * Renaming this field changes the serialized form, so copies written before the change would
	 * read back with it null.
	 */
	private String paramMatcingClass;
	/**
	 * paramInput, paramSearch and paramInnum are boxed, so each may be null as well as any
	 * integer; no range is enforced here.
	 */
	private Integer paramInput;
	private Integer paramSearch;
	private Integer paramInnum;
	private String memo;
	private String tenantCode;
	private Integer dataState;

	public Integer getAppmodelParamId() {
		return appmodelParamId;
	}

	public void setAppmodelParamId(Integer appmodelParamId) {
		this.appmodelParamId = appmodelParamId;
	}

	public String getAppmodelParamCode() {
		return appmodelParamCode;
	}

	public void setAppmodelParamCode(String appmodelParamCode) {
		this.appmodelParamCode = appmodelParamCode;
	}

	public String getAppmodelCode() {
		return appmodelCode;
	}

	public void setAppmodelCode(String appmodelCode) {
		this.appmodelCode = appmodelCode;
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

	public String getParamMatcingClass() {
		return paramMatcingClass;
	}

	public void setParamMatcingClass(String paramMatcingClass) {
		this.paramMatcingClass = paramMatcingClass;
	}

	public Integer getParamInput() {
		return paramInput;
	}

	public void setParamInput(Integer paramInput) {
		this.paramInput = paramInput;
	}

	public Integer getParamSearch() {
		return paramSearch;
	}

	public void setParamSearch(Integer paramSearch) {
		this.paramSearch = paramSearch;
	}

	public Integer getParamInnum() {
		return paramInnum;
	}

	public void setParamInnum(Integer paramInnum) {
		this.paramInnum = paramInnum;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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
