/*
 * Holds one DisChannelApiparam record's values as mutable properties, each read by a getter and
 * written by a setter that assigns the argument directly. Every field starts null and no setter
 * checks its input, so a caller that needs a value present must test for null itself. Its
 * channelApiCode and channelCode fields have the same names and String type as those in
 * DisChannelApi.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisChannelApiparam {
	private String channelApiCode;
	private String channelApiparamCode;
	/**
	 * Integer, not int: getChannelApiparamId returns null until set, and auto-unboxing that null
	 * throws NullPointerException.
	 */
	private Integer channelApiparamId;
	private String channelApiparamKey;
	private String channelApiparamMcon;
	private String channelApiparamMname;
	private String channelApiparamType;
	/**
	 * Kept as a String; the class neither parses nor compares it.
	 */
	private String channelApiparamVersion;
	private String channelCode;
	private Integer dataState;
	/**
	 * gmtCreate and gmtModified store the caller's Date reference, so a later change to that Date
	 * shows through the getters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getChannelApiCode() {
		return channelApiCode;
	}

	public void setChannelApiCode(String channelApiCode) {
		this.channelApiCode = channelApiCode;
	}

	public String getChannelApiparamCode() {
		return channelApiparamCode;
	}

	public void setChannelApiparamCode(String channelApiparamCode) {
		this.channelApiparamCode = channelApiparamCode;
	}

	public Integer getChannelApiparamId() {
		return channelApiparamId;
	}

	public void setChannelApiparamId(Integer channelApiparamId) {
		this.channelApiparamId = channelApiparamId;
	}

	public String getChannelApiparamKey() {
		return channelApiparamKey;
	}

	/**
	 * Assigns the key unchanged; duplicate keys across instances are not detected here, since each
	 * bean knows only its own fields.
	 */
	public void setChannelApiparamKey(String channelApiparamKey) {
		this.channelApiparamKey = channelApiparamKey;
	}

	public String getChannelApiparamMcon() {
		return channelApiparamMcon;
	}

	public void setChannelApiparamMcon(String channelApiparamMcon) {
		this.channelApiparamMcon = channelApiparamMcon;
	}

	public String getChannelApiparamMname() {
		return channelApiparamMname;
	}

	public void setChannelApiparamMname(String channelApiparamMname) {
		this.channelApiparamMname = channelApiparamMname;
	}

	public String getChannelApiparamType() {
		return channelApiparamType;
	}

	public void setChannelApiparamType(String channelApiparamType) {
		this.channelApiparamType = channelApiparamType;
	}

	public String getChannelApiparamVersion() {
		return channelApiparamVersion;
	}

	public void setChannelApiparamVersion(String channelApiparamVersion) {
		this.channelApiparamVersion = channelApiparamVersion;
	}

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
