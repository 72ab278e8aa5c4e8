/*
 * Supplies the wscashier channel code and the HTTP step to the shared outbound channel service.
 * The HTTP step turns the outgoing request into JSON for logging.
 */
package com.talvibex.laser.service.ext.channel.wscashier.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;
import com.talvibex.laser.service.ext.channel.wscashier.wsCashierPayPcConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

public class ChannelOutServiceImpl extends ChannelBaseOutService {


	@Override
	public String getFchannelCode() {
		
		return wsCashierPayPcConstants.CHANNEL_CODE;
	}

	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {	
		// The JSON from the non-default binder is logged at error level under a key naming
		// ChannelBaseOutService rather than this class.
		logger.error("cmc.ChannelBaseOutService.httpInvoke.channelRequest",JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
		String body = null;
		return body;
	}

		
	
}
