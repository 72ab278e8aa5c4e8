/*
 * Holds one operation permission as a form-bound bean. MopPermissionCon fills it from request
 * parameters and sends it as JSON under mpMopPermission for both save and update. Accessors are
 * plain and do no validation. The numeric fields are Integer, so a parameter the request leaves
 * out stays null rather than turning into 0.
 */
package com.talvibex.laser.html.mper.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class MoppermisBean extends HtmlInBean implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
	 * later field changes stay compatible with the serialized form.
	 */
	private static final long serialVersionUID = 3297802598477982908L;

	private String tenantCode;
	private Integer opPermissionId;
	private String appmanageIcode;
	private String permissionCode;
	private String permissionParentCode;
	private String menuCode;
	private Integer opPermissionType;
	private String opPermissionCode;
	private Integer opPermissionState;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// Only tenantCode is trimmed: " t1 " is stored as "t1", while the other String setters
		// keep any surrounding spaces. A null argument is stored as null rather than throwing.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	public Integer getOpPermissionId() {
		return opPermissionId;
	}

	public void setOpPermissionId(Integer opPermissionId) {
		this.opPermissionId = opPermissionId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getPermissionCode() {
		return permissionCode;
	}

	public void setPermissionCode(String permissionCode) {
		this.permissionCode = permissionCode;
	}

	public String getPermissionParentCode() {
		return permissionParentCode;
	}

	public void setPermissionParentCode(String permissionParentCode) {
		this.permissionParentCode = permissionParentCode;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public Integer getOpPermissionType() {
		return opPermissionType;
	}

	public void setOpPermissionType(Integer opPermissionType) {
		this.opPermissionType = opPermissionType;
	}

	public String getOpPermissionCode() {
		return opPermissionCode;
	}

	public void setOpPermissionCode(String opPermissionCode) {
		this.opPermissionCode = opPermissionCode;
	}

	public Integer getOpPermissionState() {
		return opPermissionState;
	}

	public void setOpPermissionState(Integer opPermissionState) {
		this.opPermissionState = opPermissionState;
	}
}
