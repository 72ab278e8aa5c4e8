/*
 * Plain mutable bean for one per-application entry under an application model setting. It repeats
 * MrAppmodelValue's paramName, paramValue, paramValue2 and appmodelValueExt1 to appmodelValueExt3
 * fields but has no productCode, appmodelCode or appmanageApptype, so those can be reached only
 * through the parent row. It is not Serializable and checks nothing.
 */
package com.talvibex.laser.service.model.model;

import java.util.Date;

/**
 * 应用模型设值明细（mr_appmodel_valueapp）：一个模型设值（appmodelValueCode）下按应用给出的候选值。
 */
public class MrAppmodelValueapp {

	private Integer appmodelValueappId;
	private String appmodelValueappCode;
	/**
	 * Must equal an MrAppmodelValue appmodelValueCode for the entry to have a parent; this class
	 * does not verify it, and null is accepted.
	 */
	private String appmodelValueCode;
	/**
	 * The parent's own appmanageIcode is a separate field, and the two are never compared here.
	 */
	private String appmanageIcode;
	private String paramName;
	private String paramValue;
	private String paramValue2;
	/**
	 * The field names keep the appmodelValue prefix, so the getters read getAppmodelValueExt1 and
	 * so on, the same as on the parent class.
	 */
	private String appmodelValueExt1;
	private String appmodelValueExt2;
	private String appmodelValueExt3;
	private String tenantCode;
	/**
	 * Stored and returned by reference; a caller changing a returned Date changes this entry.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer, so null until set; unboxing into int throws NullPointerException.
	 */
	private Integer dataState;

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

	public String getParamValue2() {
		return paramValue2;
	}

	public void setParamValue2(String paramValue2) {
		this.paramValue2 = paramValue2;
	}

	public String getAppmodelValueExt1() {
		return appmodelValueExt1;
	}

	public void setAppmodelValueExt1(String appmodelValueExt1) {
		this.appmodelValueExt1 = appmodelValueExt1;
	}

	public String getAppmodelValueExt2() {
		return appmodelValueExt2;
	}

	public void setAppmodelValueExt2(String appmodelValueExt2) {
		this.appmodelValueExt2 = appmodelValueExt2;
	}

	public String getAppmodelValueExt3() {
		return appmodelValueExt3;
	}

	public void setAppmodelValueExt3(String appmodelValueExt3) {
		this.appmodelValueExt3 = appmodelValueExt3;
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
