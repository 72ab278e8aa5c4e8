package com.talvibex.laser.html.facade.um.domain;

/**
 * A user as the user service answers it (um.user.queryUserPage, um.user.getUserByName), with the name of its
 * role the sub-accounts page sets for the list.
 */
public class UmUserReDomainBean extends com.talvibex.laser.service.user.model.UmUser {

	private String roleName;

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
