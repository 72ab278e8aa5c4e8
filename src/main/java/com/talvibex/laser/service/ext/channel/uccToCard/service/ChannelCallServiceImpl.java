/*
 * Call service for the uccToCard channel: it reports uccToCardConstants.channelCode as its code
 * and builds no return value from responses.
 */
package com.talvibex.laser.service.ext.channel.uccToCard.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.uccToCard.uccToCardConstants;

import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService {

	@Override
	public String getFchannelCode() {
		return uccToCardConstants.channelCode;
	}

	@Override
	protected Object retrunParam(ChannelRest channelRest, Map<String, String> map) {
		// Null for every response and channel result.
		return null;
	}

	

}
