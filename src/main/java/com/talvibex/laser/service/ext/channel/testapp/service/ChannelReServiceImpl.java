/*
 * Binds ChannelReBaseService to this channel; getFchannelCode is the only override, so everything
 * else is inherited.
 */
package com.talvibex.laser.service.ext.channel.testapp.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.ext.channel.testapp.TestappConstants;

/**
 * 渠道服务
 *
 */
public class ChannelReServiceImpl extends ChannelReBaseService {

	@Override
	public String getFchannelCode() {
		// Shares the code field with the inbound and outbound services.
		return TestappConstants.channelCode;
	}


}
