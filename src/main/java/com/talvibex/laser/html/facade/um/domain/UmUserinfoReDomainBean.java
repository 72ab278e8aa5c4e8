package com.talvibex.laser.html.facade.um.domain;

/**
 * A user's information (company or person) as the user service answers it (um.user.queryUserinfoPage).
 */
public class UmUserinfoReDomainBean extends com.talvibex.laser.service.user.domain.UmUserinfoReDomainBean {

	private static final long serialVersionUID = -2687430398447386421L;
}
