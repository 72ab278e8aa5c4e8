package com.talvibex.laser.html.role.bean;

/**
 * A role as its page's form posts it: the permission service's domain.
 */
public class RoleBean extends com.talvibex.laser.service.permis.domain.UpRoleDomainBean {

	private static final long serialVersionUID = 15164878902250985L;
}
