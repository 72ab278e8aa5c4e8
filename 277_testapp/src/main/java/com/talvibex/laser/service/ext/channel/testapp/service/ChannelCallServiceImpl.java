package com.talvibex.laser.service.ext.channel.testapp.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.testapp.TestappConstants;

/**
 * 渠道服务-call
 *
 */
public class ChannelCallServiceImpl extends ChannelBaseCallService {
	
	@Override
	public String getFchannelCode() {
		return TestappConstants.channelCode;
	}


}
