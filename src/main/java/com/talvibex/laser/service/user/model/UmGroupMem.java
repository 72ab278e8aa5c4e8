/*
 * Holds nine fields: an Integer id and String code of its own, a memberScode value, and the
 * tenant, state, timestamp and memo fields. Getters and setters pass values through unchanged and
 * nothing is checked, so null, empty or duplicate codes are all accepted.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmGroupMem {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String groupMemCode;
	/**
	 * Boxed Integer: null until set, and unboxing null throws NullPointerException.
	 */
	private Integer groupMemId;
	private String memberScode;
	private String memo;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	/**
	 * Any Integer is accepted; this class attaches no meaning or range to it.
	 */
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

	public String getGroupMemCode() {
		return groupMemCode;
	}

	public void setGroupMemCode(String groupMemCode) {
		this.groupMemCode = groupMemCode;
	}

	public Integer getGroupMemId() {
		return groupMemId;
	}

	public void setGroupMemId(Integer groupMemId) {
		this.groupMemId = groupMemId;
	}

	public String getMemberScode() {
		return memberScode;
	}

	public void setMemberScode(String memberScode) {
		this.memberScode = memberScode;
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
