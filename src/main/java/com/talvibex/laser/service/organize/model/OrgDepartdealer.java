/*
 * Holds one record linking a departCode to a dealerCode within a tenantCode, with its own
 * departdealerCode, numeric id, dataState, timestamps and memo. It is a plain mutable holder: each
 * field has a getter and setter that neither checks nor converts the value. Nothing ties the
 * fields together, so keeping the codes consistent is up to the callers.
 */
package com.talvibex.laser.service.organize.model;

import java.util.Date;

/**
 * 部门经销商（org_departdealer），按租户与代码查找。
 */
public class OrgDepartdealer {

	/**
	 * Boxed Integer, so it stays null until set and an unsaved record can be told apart from id 0.
	 */
	private Integer departdealerId;
	private String departdealerCode;
	private String tenantCode;
	private String departCode;
	private String dealerCode;
	/**
	 * Stored as given; this class enforces no range of values.
	 */
	private Integer dataState;
	/**
	 * The setter keeps the caller's Date reference and the getter returns that same object, so
	 * later changes to it show up in this record.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getDepartdealerId() {
		return departdealerId;
	}

	public void setDepartdealerId(Integer departdealerId) {
		this.departdealerId = departdealerId;
	}

	public String getDepartdealerCode() {
		return departdealerCode;
	}

	public void setDepartdealerCode(String departdealerCode) {
		this.departdealerCode = departdealerCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDealerCode() {
		return dealerCode;
	}

	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
