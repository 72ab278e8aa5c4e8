package com.talvibex.laser.service.ext.channel.com.domain;

/**
 * The user service's UmUserDomain, as the um.user queries answer it.
 */
public class UmUserDomain extends com.talvibex.laser.service.user.domain.UmUserDomain {
	private static final long serialVersionUID = 1L;
}
