/*
 * Holds one membership as a plain bean: the group, identified by CdpGroupDomain's groupId, and the
 * member's userinfoCode, within one tenant.
 */
package com.talvibex.laser.service.cdp.domain;

/**
 * A member of a group (cdp_group_member).
 */
public class CdpGroupMemberDomain {

	private Integer groupId;
	private String userinfoCode;
	private String tenantCode;

	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
