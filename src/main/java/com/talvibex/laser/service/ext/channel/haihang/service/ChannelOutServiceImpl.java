/*
 * Outbound service for the channel whose code is HaihangConstants.CHANNEL_CODE, supplying
 * ChannelBaseOutService with that code and with its HTTP call step.
 */
package com.talvibex.laser.service.ext.channel.haihang.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;
import com.talvibex.laser.service.ext.channel.haihang.HaihangConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

public class ChannelOutServiceImpl extends ChannelBaseOutService {

	@Override
	public String getFchannelCode() {
		return HaihangConstants.CHANNEL_CODE;
	}

	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		// Logs the request as JSON, then returns null in place of a response body, since no HTTP
		// call is made here.
		logger.error("cmc.ChannelBaseOutService.httpInvoke.channelRequest", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
		return null;
	}

}
