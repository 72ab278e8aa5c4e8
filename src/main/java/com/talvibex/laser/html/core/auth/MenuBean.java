/*
 * Holds one menu node for the permission service's menu queries: AuthService.navQuery answers with
 * top menus and makeMenu with the children of a given code. The class stores no children; the tree
 * exists only through menuParentCode naming another menu's menuCode.
 */
package com.talvibex.laser.html.core.auth;

import java.io.Serializable;

/**
 * A menu as the permission service lists it.
 */
public class MenuBean implements Serializable {

	private static final long serialVersionUID = -7734530839547009455L;


	private String appmanageIcode;
	private String menuCode;
	private String menuName;
	private String menuParentCode;
	private String menuJspath;
	/**
	 * Holds a permission code of the same kind Permisson and PermissonList carry in their
	 * permissionCode fields.
	 */
	private String permissionCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getMenuCode() {
		return menuCode;
	}

	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public String getMenuParentCode() {
		return menuParentCode;
	}

	public void setMenuParentCode(String menuParentCode) {
		this.menuParentCode = menuParentCode;
	}

	public String getMenuJspath() {
		return menuJspath;
	}

	public void setMenuJspath(String menuJspath) {
		this.menuJspath = menuJspath;
	}

	public String getPermissionCode() {
		return permissionCode;
	}

	public void setPermissionCode(String permissionCode) {
		this.permissionCode = permissionCode;
	}

}
