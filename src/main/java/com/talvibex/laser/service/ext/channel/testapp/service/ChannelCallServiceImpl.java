/*
 * Call service for the testapp channel: it reports TestappConstants.channelCode as its channel
 * code and turns no bank response into a result object.
 */
package com.talvibex.laser.service.ext.channel.testapp.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.testapp.TestappConstants;

import java.util.Map;

/**
 * 渠道服务-call
 *
 */
public class ChannelCallServiceImpl extends ChannelBaseCallService {
	
	@Override
	public String getFchannelCode() {
		return TestappConstants.channelCode;
	}


	@Override
	protected Object retrunParam(ChannelRest channelRest, Map<String, String> responseParam) {
		// Null for every response, whatever the map holds.
		return null;
	}
}
