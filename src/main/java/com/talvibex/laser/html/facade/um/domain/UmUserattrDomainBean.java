package com.talvibex.laser.html.facade.um.domain;

/** A user's attribute as the elevator pages send it (um.user.saveUserattr, updateUserattr): the user service's domain. */
public class UmUserattrDomainBean extends com.talvibex.laser.service.user.domain.UmUserattrDomainBean {

	private static final long serialVersionUID = 1L;
}
