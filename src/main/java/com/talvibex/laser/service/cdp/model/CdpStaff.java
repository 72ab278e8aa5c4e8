/*
 * Holds one staff record: role, staff and data-state Integers, and a user code, name, phone and
 * tenant code, all mutable through plain accessors.
 */
package com.talvibex.laser.service.cdp.model;

public class CdpStaff {
	/**
	 * roleId, dataState and staffId are boxed Integers that default to null, so code that reads
	 * them as int must check for null first.
	 */
	private Integer roleId;
	private Integer dataState;
	/**
	 * userCode is kept apart from staffId; this class neither links nor checks the two.
	 */
	private String userCode;

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	private Integer staffId;

	public Integer getStaffId() {
		return staffId;
	}

	public void setStaffId(Integer staffId) {
		this.staffId = staffId;
	}
	private String staffName;

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}
	private String staffPhone;

	public String getStaffPhone() {
		return staffPhone;
	}

	public void setStaffPhone(String staffPhone) {
		this.staffPhone = staffPhone;
	}
	private String tenantCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
