/*
 * Binds the inherited outbound service to this channel, overriding only the lookup that supplies
 * the channel code.
 */
package com.talvibex.laser.service.ext.channel.testapp.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;
import com.talvibex.laser.service.ext.channel.testapp.TestappConstants;

/**
 * 出款服务
 *
 */
public class ChannelOutServiceImpl extends ChannelBaseOutService {


	@Override
	public String getFchannelCode() {
		// Returns the same field as the inbound and ChannelReServiceImpl services.
		return TestappConstants.channelCode;
	}





}
