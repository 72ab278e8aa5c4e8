package com.talvibex.laser.html.facade.um.domain;

/**
 * A user as the user service answers it (um.user.queryUserPage, um.user.getUserByName), with the name of its
 * role the sub-accounts page sets for the list, and the certificate the elevator staff list sets.
 */
public class UmUserReDomainBean extends com.talvibex.laser.service.user.model.UmUser {

	private String otherCertNo1;

	private String roleName;

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getOtherCertNo1() {
		return otherCertNo1;
	}

	public void setOtherCertNo1(String otherCertNo1) {
		this.otherCertNo1 = otherCertNo1;
	}
}
