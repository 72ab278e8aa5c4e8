/*
 * Holds one member group as a plain bean with an accessor pair per field and no checks. Its
 * groupId links it to the CdpGroupMemberDomain rows of the same group.
 */
package com.talvibex.laser.service.cdp.domain;

/**
 * A member group (cdp_group); memberNum is counted from its members when paged.
 */
public class CdpGroupDomain {

	/**
	 * Boxed Integer, so an unset id reads as null rather than 0.
	 */
	private Integer groupId;
	private String groupName;
	private String groupRemark;
	/**
	 * Boxed Integer, so an unset state stays null.
	 */
	private Integer dataState;
	/**
	 * Null until a count is filled in; setting it does not change the group's members.
	 */
	private Integer memberNum;
	private String tenantCode;
	/**
	 * Kept as a String; no date format is parsed or checked here.
	 */
	private String gmtCreate;

	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupRemark() {
		return groupRemark;
	}

	public void setGroupRemark(String groupRemark) {
		this.groupRemark = groupRemark;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getMemberNum() {
		return memberNum;
	}

	public void setMemberNum(Integer memberNum) {
		this.memberNum = memberNum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

}
