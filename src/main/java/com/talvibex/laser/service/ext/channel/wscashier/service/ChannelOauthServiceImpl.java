/*
 * Cashier-channel OAuth service that makes no outside call. send logs the channel code and hands
 * the request back, and retrunParam returns null.
 */
package com.talvibex.laser.service.ext.channel.wscashier.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.ext.channel.wscashier.wsCashierPayPcConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class ChannelOauthServiceImpl extends ChannelOauthBaseService{
	@Override
	protected Object retrunParam(ChannelRlRequest rest, Map<String, Object> map) {
		return null;
	}

	@Override
	public String getFchannelCode() {
		
		return wsCashierPayPcConstants.CHANNEL_CODE;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest request, Map<String, Object> map) {
		logger.error("cmc.ChannelOauthBaseService.send",getFchannelCode());
		// The caller gets back the same request object it passed in.
		return request;
	}
	
}
