/*
 * Holds a groupCode and groupName beside a userinfoCode, together with its own groupListId and
 * groupListCode and the tenant, state, timestamp and memo fields. It has no logic: each of the
 * eleven fields starts null and changes only through its setter, which stores the argument as
 * given.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmGroupList {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * Kept separately from groupName; setting one never updates the other, so callers must keep
	 * the pair consistent.
	 */
	private String groupCode;
	private String groupListCode;
	private Integer groupListId;
	private String groupName;
	private String memo;
	private String tenantCode;
	private String userinfoCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	/**
	 * Nothing in this class stamps a time, so gmtModified stays null or keeps its last value
	 * unless the caller sets it.
	 */
	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupListCode() {
		return groupListCode;
	}

	public void setGroupListCode(String groupListCode) {
		this.groupListCode = groupListCode;
	}

	public Integer getGroupListId() {
		return groupListId;
	}

	public void setGroupListId(Integer groupListId) {
		this.groupListId = groupListId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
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

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
