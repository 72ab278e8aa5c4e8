/*
 * Plain mutable bean for one property value row, linked to its property only by the propertyCode
 * string. It has the same non-audit fields as MrPropertyValueDomain plus four audit fields, is not
 * Serializable and checks no field.
 */
package com.talvibex.laser.service.model.model;

import java.util.Date;

/**
 * 属性列表值（mr_property_value）：属性 propertyCode 的一个可选值。
 */
public class MrPropertyValue {

	private Integer propertyValueId;
	/**
	 * This value's own key, separate from the propertyCode of its parent property.
	 */
	private String propertyValueCode;
	/**
	 * Nothing stops several rows from naming the same propertyCode with an equal propertyValue, or
	 * from naming a property that does not exist.
	 */
	private String propertyCode;
	private String propertyValueName;
	private String propertyValue;
	private String tenantCode;
	/**
	 * Dates are stored and returned by reference, not copied.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Integer, so null until set; unboxing into int throws NullPointerException.
	 */
	private Integer dataState;

	public Integer getPropertyValueId() {
		return propertyValueId;
	}

	public void setPropertyValueId(Integer propertyValueId) {
		this.propertyValueId = propertyValueId;
	}

	public String getPropertyValueCode() {
		return propertyValueCode;
	}

	public void setPropertyValueCode(String propertyValueCode) {
		this.propertyValueCode = propertyValueCode;
	}

	public String getPropertyCode() {
		return propertyCode;
	}

	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode;
	}

	public String getPropertyValueName() {
		return propertyValueName;
	}

	public void setPropertyValueName(String propertyValueName) {
		this.propertyValueName = propertyValueName;
	}

	public String getPropertyValue() {
		return propertyValue;
	}

	public void setPropertyValue(String propertyValue) {
		this.propertyValue = propertyValue;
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
