package com.talvibex.laser.html.ulogin.bean;

import com.talvibex.laser.service.user.domain.UmUserDomainBean;

/**
 * A user (um.user.getUserByName) as the user info page reads it.
 */
public class UmUser extends UmUserDomainBean {

	private static final long serialVersionUID = 1L;
}
