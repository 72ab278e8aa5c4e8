package com.talvibex.laser.service.ext.channel.com.domain;

/**
 * The user service's UmUserDomainBean, as the um.user queries answer it.
 */
public class UmUserDomainBean extends com.talvibex.laser.service.user.domain.UmUserDomainBean {
	private static final long serialVersionUID = 1L;
}
