package com.talvibex.laser.service.ext.channel.huifu.domain;

/**
 * The user service's user-channel record, as the Huifu channel reads it.
 */
public class UmUserinfoChannel extends com.talvibex.laser.service.user.model.UmUserinfoChannel {

	private static final long serialVersionUID = 1L;
}
