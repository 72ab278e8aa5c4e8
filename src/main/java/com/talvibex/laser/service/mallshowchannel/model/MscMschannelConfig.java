/*
 * Holds one channel config row in a single Serializable type. It has its id and code, the owning
 * channel's code, the type, Pro and value strings, the tenant, the four audit fields, and the
 * owning channel's name and showcode. Each has a getter and setter and no logic, so the class
 * places no rule on which fields are filled.
 */
package com.talvibex.laser.service.mallshowchannel.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 频道配置（msc_mschannel_config）：频道的匹配属性及值。
 */
public class MscMschannelConfig implements Serializable {

	/**
	 * Set explicitly, so the JVM does not derive one from the class shape, which would shift when
	 * a field is added.
	 */
	private static final long serialVersionUID = 1L;

	private Integer mschannelConfigId;
	private String mschannelConfigCode;
	/**
	 * Has the same name as the code field of MscMschannel.
	 */
	private String mschannelCode;
	private String mschannelConfigType;
	private String mschannelConfigPro;
	private String mschannelConfigValue;
	private String tenantCode;
	/**
	 * getGmtCreate and getGmtModified return the stored Date itself, so changing it through a
	 * getter also changes this object.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;
	/**
	 * mschannelName and mschannelShowcode share names with MscMschannel fields, but here they are
	 * set on their own; nothing in this class keeps them equal to the channel's values.
	 */
	private String mschannelName;
	private String mschannelShowcode;

	public Integer getMschannelConfigId() {
		return mschannelConfigId;
	}

	public void setMschannelConfigId(Integer mschannelConfigId) {
		this.mschannelConfigId = mschannelConfigId;
	}

	public String getMschannelConfigCode() {
		return mschannelConfigCode;
	}

	public void setMschannelConfigCode(String mschannelConfigCode) {
		this.mschannelConfigCode = mschannelConfigCode;
	}

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelConfigType() {
		return mschannelConfigType;
	}

	public void setMschannelConfigType(String mschannelConfigType) {
		this.mschannelConfigType = mschannelConfigType;
	}

	public String getMschannelConfigPro() {
		return mschannelConfigPro;
	}

	public void setMschannelConfigPro(String mschannelConfigPro) {
		this.mschannelConfigPro = mschannelConfigPro;
	}

	public String getMschannelConfigValue() {
		return mschannelConfigValue;
	}

	public void setMschannelConfigValue(String mschannelConfigValue) {
		this.mschannelConfigValue = mschannelConfigValue;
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

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getMschannelShowcode() {
		return mschannelShowcode;
	}

	public void setMschannelShowcode(String mschannelShowcode) {
		this.mschannelShowcode = mschannelShowcode;
	}
}
