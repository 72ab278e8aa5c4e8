/*
 * Holds one configuration entry for a fchannelCode. It has an Integer id, code, scope, key, value,
 * name, show and type strings, a fchannelName string, tenantCode, dataState, two Dates and a memo.
 * CmFchannelBankDomain keeps a list of these next to its bank config list. Accessors store and
 * return each value with no checks, so a fchannelName set here is not kept in step with any other
 * object that holds the same fchannelCode.
 */
package com.talvibex.laser.service.channelmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/**
 * CmFchannelConfigDomain: the properties its callers get and set.
 */
public class CmFchannelConfigDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1L, so adding a field stays compatible with stored data, which then reads the new
	 * field as null.
	 */
	private static final long serialVersionUID = 1L;

	private String fchannelCode;
	private String tenantCode;
	private Integer fchannelConfigId;
	private String fchannelConfigCode;
	/**
	 * Scope is a free-form String with no allowed set of values enforced here, so any check of it
	 * belongs to the caller.
	 */
	private String fchannelConfigScope;
	/**
	 * Integer, so it is null until set rather than 0.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String fchannelConfigKey;
	/**
	 * Holds one value per entry, unlike CmFchannelBankconfigDomain, which has four value slots.
	 */
	private String fchannelConfigValue;
	private String memo;
	/**
	 * Set separately from fchannelCode; setting the code never fills or clears the name.
	 */
	private String fchannelName;
	private String fchannelConfigName;
	private String fchannelConfigShow;
	private String fchannelConfigType;

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getFchannelConfigId() {
		return fchannelConfigId;
	}

	public void setFchannelConfigId(Integer fchannelConfigId) {
		this.fchannelConfigId = fchannelConfigId;
	}

	public String getFchannelConfigCode() {
		return fchannelConfigCode;
	}

	public void setFchannelConfigCode(String fchannelConfigCode) {
		this.fchannelConfigCode = fchannelConfigCode;
	}

	public String getFchannelConfigScope() {
		return fchannelConfigScope;
	}

	public void setFchannelConfigScope(String fchannelConfigScope) {
		this.fchannelConfigScope = fchannelConfigScope;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getFchannelConfigKey() {
		return fchannelConfigKey;
	}

	public void setFchannelConfigKey(String fchannelConfigKey) {
		this.fchannelConfigKey = fchannelConfigKey;
	}

	public String getFchannelConfigValue() {
		return fchannelConfigValue;
	}

	public void setFchannelConfigValue(String fchannelConfigValue) {
		this.fchannelConfigValue = fchannelConfigValue;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getFchannelName() {
		return fchannelName;
	}

	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}

	public String getFchannelConfigName() {
		return fchannelConfigName;
	}

	public void setFchannelConfigName(String fchannelConfigName) {
		this.fchannelConfigName = fchannelConfigName;
	}

	public String getFchannelConfigShow() {
		return fchannelConfigShow;
	}

	public void setFchannelConfigShow(String fchannelConfigShow) {
		this.fchannelConfigShow = fchannelConfigShow;
	}

	public String getFchannelConfigType() {
		return fchannelConfigType;
	}

	public void setFchannelConfigType(String fchannelConfigType) {
		this.fchannelConfigType = fchannelConfigType;
	}
}
