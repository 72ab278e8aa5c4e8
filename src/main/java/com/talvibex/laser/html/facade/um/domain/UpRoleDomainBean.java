package com.talvibex.laser.html.facade.um.domain;

/**
 * A role as the pages send it (up.permis.saveRole, up.permis.updateRole): the permission service's domain, with the
 * role's management type the role page sends.
 */
public class UpRoleDomainBean extends com.talvibex.laser.service.permis.domain.UpRoleDomainBean {

	private static final long serialVersionUID = -6064214736019581307L;

	private String roleManagetype;

	public String getRoleManagetype() {
		return roleManagetype;
	}

	public void setRoleManagetype(String roleManagetype) {
		this.roleManagetype = roleManagetype;
	}
}
