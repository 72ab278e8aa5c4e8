package com.talvibex.laser.html.facade.um.domain;

/** A user as the pages send it (um.user.saveUser): the user service's domain. */
public class UmUserDomainBean extends com.talvibex.laser.service.user.domain.UmUserDomainBean {

	private static final long serialVersionUID = 4810923177342385127L;
}
