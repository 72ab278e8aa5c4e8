/*
 * Carries one project property value as a mutable serializable bean, with all thirteen fields
 * declared together before their accessors. A property code and name pair with a value string and
 * a type string, beside the project, tenant and row codes. Values pass through getters and setters
 * unchanged, so any checking or conversion happens in callers.
 */
package com.talvibex.laser.service.project.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * ProProjectValue: row of the project service's table (properties of ProProjectValueDomain plus the row's own dates, memo and state).
 */
public class ProProjectValue implements Serializable {

	/**
	 * Fixed at 1L so serialized instances stay readable as fields change; changing it makes
	 * earlier streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer: null until set, and no equals or hashCode override, so matching ids do not
	 * make two instances equal.
	 */
	private Integer projectValueId;
	private String projectValueCode;
	private String projectCode;
	private String propertiesCode;
	private String propertiesName;
	/**
	 * Value and type are both plain strings; nothing here parses the value or checks it against
	 * the type, so a number in the type field and arbitrary text in the value field are stored
	 * side by side as given.
	 */
	private String propertiesValueValue;
	private String propertiesValueType;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * The Date reference is shared, not copied, in both the setter and the getter.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Null when unset, so callers must check it before unboxing.
	 */
	private Integer dataState;

	public Integer getProjectValueId() {
		return projectValueId;
	}

	public void setProjectValueId(Integer projectValueId) {
		this.projectValueId = projectValueId;
	}

	public String getProjectValueCode() {
		return projectValueCode;
	}

	public void setProjectValueCode(String projectValueCode) {
		this.projectValueCode = projectValueCode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getPropertiesCode() {
		return propertiesCode;
	}

	public void setPropertiesCode(String propertiesCode) {
		this.propertiesCode = propertiesCode;
	}

	public String getPropertiesName() {
		return propertiesName;
	}

	public void setPropertiesName(String propertiesName) {
		this.propertiesName = propertiesName;
	}

	public String getPropertiesValueValue() {
		return propertiesValueValue;
	}

	public void setPropertiesValueValue(String propertiesValueValue) {
		this.propertiesValueValue = propertiesValueValue;
	}

	public String getPropertiesValueType() {
		return propertiesValueType;
	}

	public void setPropertiesValueType(String propertiesValueType) {
		this.propertiesValueType = propertiesValueType;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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
