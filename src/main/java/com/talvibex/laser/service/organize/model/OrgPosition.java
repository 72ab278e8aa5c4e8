/*
 * Holds one position record for a tenant. It carries positionCode and positionShortcode, a name
 * and type, a roleCode, company and channel codes with copies of their names, a dataState,
 * timestamps and a memo. It is a plain mutable holder with one accessor pair per field and no
 * checks. The names carried next to codes are not derived from them, so they change only when set
 * directly.
 */
package com.talvibex.laser.service.organize.model;

import java.util.Date;

/**
 * 岗位（org_position），按租户与代码查找。
 */
public class OrgPosition {

	/**
	 * Boxed, so null means not yet assigned rather than 0.
	 */
	private Integer positionId;
	private String positionCode;
	private String tenantCode;
	private String roleCode;
	/**
	 * A String, so any text is accepted; no list of allowed types is checked here.
	 */
	private String positionType;
	private String positionName;
	private String companyCode;
	/**
	 * channelCode/channelName and companyCode/companyName are independent copies; changing a code
	 * leaves its name untouched.
	 */
	private String channelCode;
	private String channelName;
	private String companyName;
	/**
	 * Boxed Integer with no range check.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * Independent of positionCode; setting one does not change the other.
	 */
	private String positionShortcode;

	public Integer getPositionId() {
		return positionId;
	}

	public void setPositionId(Integer positionId) {
		this.positionId = positionId;
	}

	public String getPositionCode() {
		return positionCode;
	}

	public void setPositionCode(String positionCode) {
		this.positionCode = positionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getPositionType() {
		return positionType;
	}

	public void setPositionType(String positionType) {
		this.positionType = positionType;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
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

	public String getPositionShortcode() {
		return positionShortcode;
	}

	public void setPositionShortcode(String positionShortcode) {
		this.positionShortcode = positionShortcode;
	}
}
