/*
 * Binds the shared call-service base to the wechatpc channel code. Its parameter hook returns
 * null, so this channel builds no request object of its own for the base call flow.
 */
package com.talvibex.laser.service.ext.channel.wechatpaypc.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.wechatpaypc.WeChatPayPcConstants;

import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService{

 
	@Override
	public String getFchannelCode() {
		return WeChatPayPcConstants.CHANNEL_CODE;
	}

	@Override
	protected Object retrunParam(ChannelRest channelRest,Map<String, String> requestParam) {	
		 
		return null;
	}
     
}
