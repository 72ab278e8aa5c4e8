/*
 * Holds one functional-permission record as request input: Spring binds form parameters to its
 * setters, and OppermissionCon serializes the whole bean to JSON under the key "upOpPermission"
 * for the save and update services. It extends HtmlInBean and adds only plain fields with getters
 * and setters, so it has no validation or defaults of its own, and each field it declares starts
 * as null.
 */
package com.talvibex.laser.html.oppermission.bean;

import com.talvibex.laser.html.core.bean.HtmlInBean;

import java.io.Serializable;

public class OppermissionBean extends HtmlInBean  implements Serializable{

	/**
	 * 新功能权限表输入bean
	 */
	private static final long serialVersionUID = 6542474023588707718L;

	/**
	 * The numeric fields use wrapper types, so a parameter missing from the request leaves them
	 * null instead of zero.
	 */
	private Integer opPermissionId ;//null, // '功能权限表主键',
	
	private String  appmanageIcode ;//null COMMENT '应用编号，必须在appmanage表中存在',
	
	private String permissionCode ;//null COMMENT '权限编码 关联到权限表的permission_code',
	
	private String permissionParentCode ;//null COMMENT '父节点的permission_code 当是根节点时为 -1 标识',
	
	private String menuCode ;//null COMMENT '菜单编码',
	
	private Integer opPermissionType ;//null COMMENT '权限树类型,1 菜单目录 2 权限目录(tree)',
	
	private String opPermissionCode ;//null COMMENT '配置权限编码',
	
	private Integer opPermissionState ;//1 COMMENT '数据状态（1：正常；2：禁用；0：删除）',
	
	private String tenantCode;//租户

	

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
		this.tenantCode = tenantCode;
	}
}
