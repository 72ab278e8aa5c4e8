package com.talvibex.laser.service.ext.channel.com.domain;

/**
 * The user service's UmUserinfoDomain, as the um.user queries answer it.
 */
public class UmUserinfoDomain extends com.talvibex.laser.service.user.domain.UmUserinfoDomain {
	private static final long serialVersionUID = 1L;
}
