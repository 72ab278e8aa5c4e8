/*
 * Plain mutable bean for one property row, referred to by propertyCode from MrOption,
 * MrOptionValue, MrAppmodel and MrPropertyValue. It has the same non-audit fields as
 * MrPropertyDomain plus four audit fields, is not Serializable and checks no field.
 */
package com.talvibex.laser.service.model.model;

import java.util.Date;

/**
 * 属性列表（mr_property）：propertyInnum 为取值个数，propertyDisplayType 为展示方式。
 */
public class MrProperty {

	private Integer propertyId;
	/**
	 * Changing this code leaves rows in the classes that repeat it pointing at the old value;
	 * nothing here cascades the change.
	 */
	private String propertyCode;
	private String propertyName;
	/**
	 * Integer with no range check, so null, zero or negative counts are accepted; nothing here
	 * compares it with how many MrPropertyValue rows exist.
	 */
	private Integer propertyInnum;
	/**
	 * Kept as a raw Integer; no mapping of its values lives in this class.
	 */
	private Integer propertyDisplayType;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getPropertyId() {
		return propertyId;
	}

	public void setPropertyId(Integer propertyId) {
		this.propertyId = propertyId;
	}

	public String getPropertyCode() {
		return propertyCode;
	}

	public void setPropertyCode(String propertyCode) {
		this.propertyCode = propertyCode;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public Integer getPropertyInnum() {
		return propertyInnum;
	}

	public void setPropertyInnum(Integer propertyInnum) {
		this.propertyInnum = propertyInnum;
	}

	public Integer getPropertyDisplayType() {
		return propertyDisplayType;
	}

	public void setPropertyDisplayType(Integer propertyDisplayType) {
		this.propertyDisplayType = propertyDisplayType;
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
