/*
 * Binds the shared inbound-service base to the wechatpc channel code and adds nothing else.
 */
package com.talvibex.laser.service.ext.channel.wechatpaypc.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.wechatpaypc.WeChatPayPcConstants;

/**
 *  微信PC支付
 * 
 *
 */
public class ChannelInServiceImpl extends ChannelInBaseService{
	
    

	@Override
	public String getFchannelCode() {
		return WeChatPayPcConstants.CHANNEL_CODE;
	}

}
