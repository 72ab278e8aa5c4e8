/*
 * Implements this channel's oauth step with no remote work: retrunParam always returns null, and
 * send only logs the channel API code.
 */
package com.talvibex.laser.service.ext.channel.xinlian.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.ext.channel.xinlian.XLPayPcConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class ChannelOauthServiceImpl extends ChannelOauthBaseService {
	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> param) {
		return null;
	}

	@Override
	public String getFchannelCode() {
		return XLPayPcConstants.CHANNEL_CODE;
	}

	/**
	 * Makes no call; the caller gets its own request object back unchanged.
	 */
	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {
		logger.error("cmc.ChannelOauthBaseService.send", channelRequest.getChannelApiCode());

		return channelRequest;
	}
}
