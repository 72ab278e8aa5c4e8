/*
 * Holds seven string constants and no methods. Four values begin with UpMenu-, and
 * UpMenu-menuCode-parent extends UpMenu-menuCode, so the two differ only by the trailing -parent.
 */
package com.talvibex.laser.localkey;

public class UpLocal {

	//权限缓存
	public static final String MENU_PERMISSIONCODE = "UpMenu-permissionCode";
	// 菜单缓存
	public static final String MENU_MENUCODE = "UpMenu-menuCode";
	//路由缓存
	public static final String MENU_ROUTER = "UpMenu-router-menuCode";
	// 权限缓存
	public static final String PERMISSION_CODE = "UpPermission-permission";
	//权限集合缓存
	public static final String PERMISSIONLIST_CODE = "UpPermissionList-permissionList";
	//权限集合视图缓存
	public static final String PERMISSIONLIST_APPCODE = "UpPermissionList-appcode";
	//父级菜单缓存id
	public static final String MENU_MENUCODE_PARENT = "UpMenu-menuCode-parent";
}
