/*
 * Keeps eight properties behind getter and setter pairs that store and return values without
 * checks, and every field is null until its setter runs.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcDicSetting {
	private Integer dicSettingId;

	private Integer dataState;
	private String dicSettingCode;
	private String dicSettingInfo;
	/**
	 * Boxed Integer, so a missing type is null, and unboxing it to int then throws
	 * NullPointerException.
	 */
	private Integer dicSettingType;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDicSettingCode() {
		return dicSettingCode;
	}

	public void setDicSettingCode(String dicSettingCode) {
		this.dicSettingCode = dicSettingCode;
	}

	public String getDicSettingInfo() {
		return dicSettingInfo;
	}

	/**
	 * Stores the String as given, with no length limit or trimming applied here.
	 */
	public void setDicSettingInfo(String dicSettingInfo) {
		this.dicSettingInfo = dicSettingInfo;
	}

	public Integer getDicSettingType() {
		return dicSettingType;
	}

	public void setDicSettingType(Integer dicSettingType) {
		this.dicSettingType = dicSettingType;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the Date reference itself, so any later change the caller makes to that object
	 * changes this field.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getDicSettingId() {
		return dicSettingId;
	}

	/**
	 * Accepts null, which returns the id to its unset state.
	 */
	public void setDicSettingId(Integer dicSettingId) {
		this.dicSettingId = dicSettingId;
	}
}
