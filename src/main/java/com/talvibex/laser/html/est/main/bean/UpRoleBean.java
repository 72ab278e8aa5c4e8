package com.talvibex.laser.html.est.main.bean;

import java.io.Serializable;

/**
 * A role as the QR code page posts it (build_barcode.json): the role's code and level, or the business
 * code and type that take their place, and the group the new person joins.
 */
public class UpRoleBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String roleCode;
	private String roleType;
	private String bizCode;
	private String bizType;
	private String groupCode;

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getRoleType() {
		return roleType;
	}

	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}

	public String getBizCode() {
		return bizCode;
	}

	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
}
