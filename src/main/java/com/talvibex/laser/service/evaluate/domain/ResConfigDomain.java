/*
 * Carries one configuration entry: a key typed by the ResConfigKey enum, its string value, and
 * identifying codes, an id, a state, remarks and create and modify timestamps. Each property is a
 * private field whose getter returns it as stored and whose setter replaces it. The object keeps
 * no rules between fields and does no validation.
 */
package com.talvibex.laser.service.evaluate.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import com.talvibex.laser.service.evaluate.enums.ResConfigKey;
import java.io.Serializable;
import java.util.Date;

/**
 * ResConfigDomain: the properties its callers get and set.
 */
public class ResConfigDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Because the type is an enum, the key can only be one of the ResConfigKey constants or null.
	 * The value beside it stays a free-form string that this class never parses or checks against
	 * the key.
	 */
	private ResConfigKey configKey;
	private String configValue;
	private String tenantCode;
	private Integer configId;
	private String appmanageIcode;
	private String configRemark;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String configCode;
	private String memo;

	public ResConfigKey getConfigKey() {
		return configKey;
	}

	public void setConfigKey(ResConfigKey configKey) {
		this.configKey = configKey;
	}

	public String getConfigValue() {
		return configValue;
	}

	public void setConfigValue(String configValue) {
		this.configValue = configValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * configId is an Integer, so an unset id is null, and unboxing it to int throws
	 * NullPointerException.
	 */
	public Integer getConfigId() {
		return configId;
	}

	public void setConfigId(Integer configId) {
		this.configId = configId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getConfigRemark() {
		return configRemark;
	}

	public void setConfigRemark(String configRemark) {
		this.configRemark = configRemark;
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

	public String getConfigCode() {
		return configCode;
	}

	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
