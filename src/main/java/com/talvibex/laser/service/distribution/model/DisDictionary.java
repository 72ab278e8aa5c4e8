/*
 * Carries thirteen values between callers as plain properties: each setter overwrites one field
 * and the matching getter returns it unchanged, with no validation, defaults or cross-field rules.
 * Every field begins null. Since equals and hashCode are not overridden, two instances with the
 * same values are still unequal and land apart in sets or maps.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDictionary {
	private String channelCode;
	private Integer dataState;
	/**
	 * dictionaryBvalue and dictionaryValue are separate fields; setting one never changes the
	 * other.
	 */
	private String dictionaryBvalue;
	private String dictionaryCode;
	private String dictionaryDisgoods;
	private String dictionaryGoods;
	/**
	 * Compare ids with equals, not ==: Integer objects above 127 are not guaranteed to be shared,
	 * so two ids of 1000 may compare false with ==.
	 */
	private Integer dictionaryId;
	private String dictionaryType;
	private String dictionaryValue;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String dictionaryName;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDictionaryBvalue() {
		return dictionaryBvalue;
	}

	public void setDictionaryBvalue(String dictionaryBvalue) {
		this.dictionaryBvalue = dictionaryBvalue;
	}

	public String getDictionaryCode() {
		return dictionaryCode;
	}

	public void setDictionaryCode(String dictionaryCode) {
		this.dictionaryCode = dictionaryCode;
	}

	public String getDictionaryDisgoods() {
		return dictionaryDisgoods;
	}

	public void setDictionaryDisgoods(String dictionaryDisgoods) {
		this.dictionaryDisgoods = dictionaryDisgoods;
	}

	public String getDictionaryGoods() {
		return dictionaryGoods;
	}

	public void setDictionaryGoods(String dictionaryGoods) {
		this.dictionaryGoods = dictionaryGoods;
	}

	public Integer getDictionaryId() {
		return dictionaryId;
	}

	public void setDictionaryId(Integer dictionaryId) {
		this.dictionaryId = dictionaryId;
	}

	public String getDictionaryType() {
		return dictionaryType;
	}

	public void setDictionaryType(String dictionaryType) {
		this.dictionaryType = dictionaryType;
	}

	public String getDictionaryValue() {
		return dictionaryValue;
	}

	public void setDictionaryValue(String dictionaryValue) {
		this.dictionaryValue = dictionaryValue;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	/**
	 * Returns the stored Date reference, not a copy; calling setTime on the result changes this
	 * bean.
	 */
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

	/**
	 * Declared after tenantCode, but it is stored and returned like every other field here.
	 */
	public String getDictionaryName() {
		return dictionaryName;
	}

	public void setDictionaryName(String dictionaryName) {
		this.dictionaryName = dictionaryName;
	}
}
