/*
 * Serializable row tying a role, by roleCode, to an entry named by appmanageIcode within one
 * tenant, with its own numeric id and code. Setters keep values as passed, without the trimming
 * TmTenant applies.
 */
package com.talvibex.laser.html.springmvc.bean;

import java.io.Serializable;

/**
 * @Description 角色功能关联表
 */
public class TmRolePermissionDomain implements Serializable {
	/**
	 *serialVersionUID
	 */
	private static final long serialVersionUID = -8128996412679777766L;

	/**
	 * rolePermissionId
	 */
	private Integer rolePermissionId;

	/**
	 * rolePermissionCode
	 */
	private String rolePermissionCode;

	/**
	 * tenantCode
	 */
	private String tenantCode;

	/**
	 * roleCode
	 */
	private String roleCode;

	/**
	 * appmanageIcode
	 */
	private String appmanageIcode;

	public Integer getRolePermissionId() {
		return rolePermissionId;
	}

	/**
	 * Boxed, so null can mean no id has been set.
	 */
	public void setRolePermissionId(Integer rolePermissionId) {
		this.rolePermissionId = rolePermissionId;
	}

	public String getRolePermissionCode() {
		return rolePermissionCode;
	}

	public void setRolePermissionCode(String rolePermissionCode) {
		this.rolePermissionCode = rolePermissionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * Not trimmed, so a code with stray spaces will not equal the trimmed code TmTenant stores.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	/**
	 * No check ties this to roleCode or tenantCode; callers keep the three consistent.
	 */
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

}
