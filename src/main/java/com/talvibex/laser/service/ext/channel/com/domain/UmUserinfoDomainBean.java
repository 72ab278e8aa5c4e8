package com.talvibex.laser.service.ext.channel.com.domain;

/**
 * The user service's UmUserinfoDomainBean, as the um.user queries answer it.
 */
public class UmUserinfoDomainBean extends com.talvibex.laser.service.user.domain.UmUserinfoDomainBean {
	private static final long serialVersionUID = 1L;
}
