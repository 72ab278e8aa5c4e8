package com.talvibex.laser.service.ext.channel.com.domain;

/**
 * The user service's UmUserinfoQuaDomain, as the um.user queries answer it.
 */
public class UmUserinfoQuaDomain extends com.talvibex.laser.service.user.domain.UmUserinfoQuaDomain {
	private static final long serialVersionUID = 1L;
}
