/*
 * Oauth service for the wallet channel: reports the shared channel code, returns null from
 * retrunParam and hands the request back from send.
 */
package com.talvibex.laser.service.ext.channel.unionpaywallet.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.ext.channel.unionpaywallet.unionpaywalletConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class ChannelOauthServiceImpl extends ChannelOauthBaseService {

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest,
			Map<String, Object> map) {
		return null;
	}

	@Override
	public String getFchannelCode() {
		return unionpaywalletConstants.CHANNEL_CODE;
	}

	/**
	 * No remote call is made: the channel api code is logged at error level and the same request
	 * object is returned, with param ignored; a null channelRequest would throw
	 * NullPointerException.
	 */
	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest,
			Map<String, Object> param) {
		logger.error("cmc.ChannelOauthBaseService.send", channelRequest.getChannelApiCode());
		return channelRequest;
	}

	


}
