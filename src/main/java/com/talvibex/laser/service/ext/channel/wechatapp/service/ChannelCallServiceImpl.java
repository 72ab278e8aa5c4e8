/*
 * Ties the shared call service to the WeChat app pay channel code; retrunParam always gives null,
 * so this channel returns no parameter object from a call.
 */
package com.talvibex.laser.service.ext.channel.wechatapp.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.wechatapp.WeChatPayAppConstants;

import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService {
	
	@Override
	public String getFchannelCode() {
		return WeChatPayAppConstants.CHANNEL_CODE;
	}

	@Override
	protected Object retrunParam(ChannelRest channelRest, Map<String, String> resultMap) {
		return null;
	}
}
