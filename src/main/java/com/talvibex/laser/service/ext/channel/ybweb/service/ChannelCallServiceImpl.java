/*
 * Ties the shared base call service to the ybH5 channel by reporting YbConstants.channelCode as
 * its channel code.
 */
package com.talvibex.laser.service.ext.channel.ybweb.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.ybweb.YbConstants;

import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService {

	/**
	 * Reads the mutable static field on each call, so a change to it shows here.
	 */
	@Override
	public String getFchannelCode() {
		return YbConstants.channelCode;
	}

	@Override
	protected Object retrunParam(ChannelRest domain, Map<String, String> map) {
		return null;
	}

}
