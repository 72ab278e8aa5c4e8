/*
 * Ties the shared base out service to the ybH5 channel by reporting YbConstants.channelCode as its
 * channel code.
 */
package com.talvibex.laser.service.ext.channel.ybweb.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;
import com.talvibex.laser.service.ext.channel.ybweb.YbConstants;

public class ChannelOutServiceImpl extends ChannelBaseOutService {

	/**
	 * Reads the mutable static field on each call, so a change to it shows here.
	 */
	@Override
	public String getFchannelCode() {
		return YbConstants.channelCode;
	}

	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		return null;
	}




}
