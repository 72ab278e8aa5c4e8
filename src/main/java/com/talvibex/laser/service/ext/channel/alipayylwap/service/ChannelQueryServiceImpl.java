/*
 * Binds the base query service to this channel's code; the send, invoke and result-mapping steps
 * each return null.
 */
package com.talvibex.laser.service.ext.channel.alipayylwap.service;

import com.talvibex.laser.service.ext.channel.alipayylwap.YlConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;

import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

	@Override
	public String getFchannelCode() {
		// Shares one channel code constant with the call and out services.
		return YlConstants.channelCode;
	}

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> resultMap) {

		return null;
	}

	@Override
	protected String invoke(String fchannelQueryUrl, Map map) {
		return null;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> head) {

		return null;
	}
}
