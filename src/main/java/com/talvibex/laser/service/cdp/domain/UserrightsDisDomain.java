/*
 * Associates a userrightsCode with one channel's code and name inside a tenant, plus create and
 * modify timestamps, a dataState and a numeric id. Fields are nullable, and setters store values
 * without checks.
 */
package com.talvibex.laser.service.cdp.domain;

import java.util.Date;

public class UserrightsDisDomain {
	private Date gmtCreate;
	private Date gmtModified;
	private Integer dataState;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * The id is a boxed Integer that stays null until set, so code that unboxes it into an int
	 * before a value is assigned throws NullPointerException.
	 */
	private Integer userrightsDisId;

	public Integer getUserrightsDisId() {
		return userrightsDisId;
	}

	public void setUserrightsDisId(Integer userrightsDisId) {
		this.userrightsDisId = userrightsDisId;
	}
	private String userrightsCode;

	public String getUserrightsCode() {
		return userrightsCode;
	}

	public void setUserrightsCode(String userrightsCode) {
		this.userrightsCode = userrightsCode;
	}
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	private String channelName;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
