/*
 * Ties the callback service to the ChinaPay channel code; callbacks for this channel get null as
 * their return parameter, so every other callback step comes from ChannelBaseCallService.
 */
package com.talvibex.laser.service.ext.channel.chinapay.service;

import com.talvibex.laser.service.ext.channel.chinapay.ChinaPayConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;

import java.util.Map;

/**
 * 回调服务
 */
public class ChannelCallServiceImpl extends ChannelBaseCallService {

	@Override
	public String getFchannelCode() {
		return ChinaPayConstants.CHANNEL_CODE;
	}

	@Override
	protected Object retrunParam(ChannelRest channelRest, Map<String, String> param) {
		return null;
	}
}
