/*
 * Bean pairing two String properties, appmanageIcode and roleCode, on top of BaseDomain; both stay
 * null until set.
 */
package com.talvibex.laser.service.permis.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 角色功能关联：the rows tm.rolePermission.queryRolePermissionPage answers (RoleServiceImpl).
 */
public class TmRolePermissionDomain extends BaseDomain implements Serializable {

	/**
	 * Changing this value breaks deserialization of instances written earlier.
	 */
	private static final long serialVersionUID = 973485848312496882L;

	private String appmanageIcode;
	private String roleCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}
}
