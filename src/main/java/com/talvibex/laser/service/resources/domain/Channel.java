package com.talvibex.laser.service.resources.domain;

/**
 * A channel as the cache keeps it (DisChannel-channelCode, channelCode-tenantCode): the channel
 * a goods copy is sent to.
 */
public class Channel extends DisChannel {

	private static final long serialVersionUID = 1L;
}
