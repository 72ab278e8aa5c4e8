/*
 * Binds the inherited inbound service to this channel, overriding only the lookup that supplies
 * the channel code.
 */
package com.talvibex.laser.service.ext.channel.testapp.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.testapp.TestappConstants;

/**
 * 入款服务
 *
 */
public class ChannelInServiceImpl extends ChannelInBaseService {

	@Override
	public String getFchannelCode() {
		// Read at call time, so a reassigned channelCode is returned here.
		return TestappConstants.channelCode;
	}


}
