/*
 * Outbound service for the wallet channel that reports the shared channel code.
 */
package com.talvibex.laser.service.ext.channel.unionpaywallet.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;
import com.talvibex.laser.service.ext.channel.unionpaywallet.unionpaywalletConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

public class ChannelOutServiceImpl extends ChannelBaseOutService {



	@Override
	public String getFchannelCode() {
		return unionpaywalletConstants.CHANNEL_CODE;
	}




	/**
	 * Nothing is sent: the request is serialized into an error log entry and null is returned for
	 * every input.
	 */
	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		logger.error("cmc.ChannelBaseOutService.httpInvoke.channelRequest", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
		return null;
	}

}
