/*
 * Describes one url entry of a permission: the action and method it covers, a sort that sets who
 * may open it, and further settings such as a page path, a cache value and two log numbers.
 * AuthService.checkWeChart answers with such an entry. The class only stores values and does not
 * check that the sort is one of the sort_* strings.
 */
package com.talvibex.laser.html.core.auth;

import java.io.Serializable;

/**
 * A permission's url entry (the cache <app>-uperlist-html-CacheKey, keyed <app>-<action>-<method>): its sort decides who may open the url.
 */
public class PermissonList implements Serializable {

	private static final long serialVersionUID = 5893512406152361094L;

	/** open to all */
	public static final String sort_public = "0";
	/** for signed-in users */
	public static final String sort_login = "1";
	/** for signed-in users holding the menu's permission */
	public static final String sort_user = "2";

	private String appmanageIcode;
	/**
	 * permissionCode ties the entry to its Permisson, while permissionListCode is the entry's own
	 * code.
	 */
	private String permissionCode;
	private String permissionListCode;
	private String permissionListName;
	/**
	 * Action and method are matched to the request that an AuthCheck's url and method describe.
	 */
	private String permissionListAction;
	private String permissionListMethod;
	/**
	 * This is a String, so compare it with the sort_* constants using equals, not ==, because an
	 * equal "2" read from elsewhere can be a different String object than sort_user.
	 */
	private String permissionListSort;
	private String permissionListJspath;
	/**
	 * An Integer rather than an int, so an entry without a value reads as null, and unboxing that
	 * into an int throws NullPointerException.
	 */
	private Integer permissionListCache;
	private String permissionLogSno;
	private String permissionLogNno;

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

	public String getPermissionListCode() {
		return permissionListCode;
	}

	public void setPermissionListCode(String permissionListCode) {
		this.permissionListCode = permissionListCode;
	}

	public String getPermissionListName() {
		return permissionListName;
	}

	public void setPermissionListName(String permissionListName) {
		this.permissionListName = permissionListName;
	}

	public String getPermissionListAction() {
		return permissionListAction;
	}

	public void setPermissionListAction(String permissionListAction) {
		this.permissionListAction = permissionListAction;
	}

	public String getPermissionListMethod() {
		return permissionListMethod;
	}

	public void setPermissionListMethod(String permissionListMethod) {
		this.permissionListMethod = permissionListMethod;
	}

	public String getPermissionListSort() {
		return permissionListSort;
	}

	public void setPermissionListSort(String permissionListSort) {
		this.permissionListSort = permissionListSort;
	}

	public String getPermissionListJspath() {
		return permissionListJspath;
	}

	public void setPermissionListJspath(String permissionListJspath) {
		this.permissionListJspath = permissionListJspath;
	}

	public Integer getPermissionListCache() {
		return permissionListCache;
	}

	public void setPermissionListCache(Integer permissionListCache) {
		this.permissionListCache = permissionListCache;
	}

	public String getPermissionLogSno() {
		return permissionLogSno;
	}

	public void setPermissionLogSno(String permissionLogSno) {
		this.permissionLogSno = permissionLogSno;
	}

	public String getPermissionLogNno() {
		return permissionLogNno;
	}

	public void setPermissionLogNno(String permissionLogNno) {
		this.permissionLogNno = permissionLogNno;
	}

}
