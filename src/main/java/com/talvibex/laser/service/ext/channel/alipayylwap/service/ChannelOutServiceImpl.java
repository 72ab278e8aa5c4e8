/*
 * Binds the base outbound service to this channel's code; its HTTP invoke step returns null
 * without sending anything.
 */
package com.talvibex.laser.service.ext.channel.alipayylwap.service;

import com.talvibex.laser.service.ext.channel.alipayylwap.YlConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;

public class ChannelOutServiceImpl extends ChannelBaseOutService {

	@Override
	public String getFchannelCode() {
		// Same shared code as the call and query services.
		return YlConstants.channelCode;
	}

	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {

		return null;
	}

}
