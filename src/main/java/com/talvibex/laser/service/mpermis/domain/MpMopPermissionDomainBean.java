/*
 * Carries one operation-permission assignment as a serializable bean extending BaseDomain. It
 * groups codes for the app, the menu, the permission and its parent with a type, a state and a
 * tenant. Every accessor passes its value straight through, except setTenantCode, which trims its
 * input.
 */
package com.talvibex.laser.service.mpermis.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

public class MpMopPermissionDomainBean extends BaseDomain implements Serializable {
	/**
	 * An explicit serial version means deserialization compares this constant rather than a UID
	 * computed from the class shape.
	 */
	private static final long serialVersionUID = -2215674663177872108L;
	private Integer opPermissionId;

	private String appmanageIcode;

	private String permissionCode;

	private String permissionParentCode;

	private String menuCode;

	/**
	 * MpermisConstants offers 0 and 1 as permission type codes, but nothing in this bean checks
	 * the value against them.
	 */
	private Integer opPermissionType;

	private String opPermissionCode;

	/**
	 * This value is not validated here; MpermisConstants defines 1 and 2 as the on and off state
	 * codes.
	 */
	private Integer opPermissionState;

	private String tenantCode;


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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        // Trims surrounding whitespace, so " t01 " is stored as "t01". A null value stays null
        // instead of throwing, and a blank string becomes empty.
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }
    
}
