/*
 * Holds one permission as a plain serializable record. The permission's url entries are separate
 * PermissonList objects, which carry the same appmanageIcode and permissionCode fields. No method
 * here checks or derives a value.
 */
package com.talvibex.laser.html.core.auth;

import java.io.Serializable;

/**
 * A permission as the permission service lists it (the cache <app>-uper-html-CacheKey).
 */
public class Permisson implements Serializable {

	private static final long serialVersionUID = -3960158447658640152L;


	private String appmanageIcode;
	/**
	 * This is the key shared with PermissonList entries and with MenuBean.permissionCode.
	 */
	private String permissionCode;
	private String permissionName;
	private String permissionJspath;
	private Integer permissionUser;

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

	public String getPermissionName() {
		return permissionName;
	}

	public void setPermissionName(String permissionName) {
		this.permissionName = permissionName;
	}

	public String getPermissionJspath() {
		return permissionJspath;
	}

	public void setPermissionJspath(String permissionJspath) {
		this.permissionJspath = permissionJspath;
	}

	public Integer getPermissionUser() {
		return permissionUser;
	}

	public void setPermissionUser(Integer permissionUser) {
		this.permissionUser = permissionUser;
	}

}
