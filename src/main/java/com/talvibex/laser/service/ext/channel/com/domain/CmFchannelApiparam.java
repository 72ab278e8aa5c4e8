package com.talvibex.laser.service.ext.channel.com.domain;

/**
 * A channel API parameter as channel management caches it under "Fchannel_apiparam".
 */
public class CmFchannelApiparam extends com.talvibex.laser.service.channelmanage.model.CmFchannelApiparam {
	private static final long serialVersionUID = 1L;
}
