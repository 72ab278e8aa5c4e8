/*
 * Hailiang call service on the shared call base class: it reports the hailiang channel code and
 * returns null from the response-mapping hook for any ChannelRest and config.
 */
package com.talvibex.laser.service.ext.channel.hailiang.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.hailiang.HailiangConstants;

import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService{

	
	@Override
	public String getFchannelCode() {
		return HailiangConstants.channelCode;
	}

	@Override
	protected Object retrunParam(ChannelRest channelRest, Map<String, String> configParam) {
		
		return null;
	}

}
