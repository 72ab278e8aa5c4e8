/*
 * Holds one row of interface configuration as IfConfigMapper reads and writes it, while
 * IfConfigDomain carries the same ten properties for the service layer. It has only getters and
 * setters, with no checks or defaults, so every property is null until set.
 */
package com.talvibex.laser.service.finterface.model;

import java.util.Date;

/**
 * Bean of the finance interface service; the properties its callers get and set.
 */
public class IfConfig {
	private String configCode;
	/**
	 * Integer, like the id argument of IfConfigMapper.selectByPrimaryKey and deleteByPrimaryKey;
	 * configCode is the String used by the map-based lookups.
	 */
	private Integer configId;
	/**
	 * configKey and configValue are plain strings; nothing here keeps keys unique or parses
	 * values.
	 */
	private String configKey;
	private String configValue;
	private Integer dataState;
	private String finterfaceChannel;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String tenantCode;

	public String getConfigCode() {
		return configCode;
	}

	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}

	public Integer getConfigId() {
		return configId;
	}

	public void setConfigId(Integer configId) {
		this.configId = configId;
	}

	public String getConfigKey() {
		return configKey;
	}

	public void setConfigKey(String configKey) {
		this.configKey = configKey;
	}

	public String getConfigValue() {
		return configValue;
	}

	public void setConfigValue(String configValue) {
		this.configValue = configValue;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getFinterfaceChannel() {
		return finterfaceChannel;
	}

	public void setFinterfaceChannel(String finterfaceChannel) {
		this.finterfaceChannel = finterfaceChannel;
	}

	/**
	 * Date setters and getters pass the same object through, so changing a Date after setting it
	 * also changes the row's value.
	 */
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
