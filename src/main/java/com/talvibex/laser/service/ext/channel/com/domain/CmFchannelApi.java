package com.talvibex.laser.service.ext.channel.com.domain;

/**
 * A channel API definition as channel management caches it under "Fchannel_api".
 */
public class CmFchannelApi extends com.talvibex.laser.service.channelmanage.model.CmFchannelApi {
	private static final long serialVersionUID = 1L;
}
