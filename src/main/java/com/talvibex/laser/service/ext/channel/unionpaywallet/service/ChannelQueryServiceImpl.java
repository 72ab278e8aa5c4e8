/*
 * Query service for the wallet channel: apart from the shared channel code, httpInvoke, send and
 * retrunParam each return null without reading their arguments.
 */
package com.talvibex.laser.service.ext.channel.unionpaywallet.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.unionpaywallet.unionpaywalletConstants;

import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {
	@Override
	public String getFchannelCode() {
		return unionpaywalletConstants.CHANNEL_CODE;
	}
	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		return null;
	}
	/**
	 * Returning null here differs from the oauth service's send, which hands the request back
	 * unchanged.
	 */
	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest,
			Map<String, Object> param) {


		return null;
	}
	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest,
			Map<String, Object> resultMap) {
		
		return null;
	}


	
}
