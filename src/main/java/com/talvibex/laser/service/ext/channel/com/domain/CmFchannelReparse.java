package com.talvibex.laser.service.ext.channel.com.domain;

/**
 * A reply parse template as channel management caches it under "Fchannel_parse_pro".
 */
public class CmFchannelReparse extends com.talvibex.laser.service.channelmanage.model.CmFchannelReparse {
	private static final long serialVersionUID = 1L;
}
