package com.talvibex.laser.html.facade.um.domain;

/**
 * A role as the pages list it (up.permis.queryUpRoleInfo): the permission service's model, with the role's
 * management type (0 the sub-accounts' roles) and parent role the role page sends.
 */
public class UpRoleReDomainBean extends com.talvibex.laser.service.permis.model.UpRole {

	private String roleManagetype;

	private String parentRoleCode;

	public String getRoleManagetype() {
		return roleManagetype;
	}

	public void setRoleManagetype(String roleManagetype) {
		this.roleManagetype = roleManagetype;
	}

	public String getParentRoleCode() {
		return parentRoleCode;
	}

	public void setParentRoleCode(String parentRoleCode) {
		this.parentRoleCode = parentRoleCode;
	}
}
