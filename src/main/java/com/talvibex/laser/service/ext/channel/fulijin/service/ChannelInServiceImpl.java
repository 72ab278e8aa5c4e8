/*
 * Ties the inherited inbound service to this channel through its channel code override.
 */
package com.talvibex.laser.service.ext.channel.fulijin.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.fulijin.FulijinConstants;

/**
 * @ClassName: ChannelInServiceImpl
 * @Description:  代收接口实现类
 */
public class ChannelInServiceImpl extends ChannelInBaseService  {

	@Override
	public String getFchannelCode() {
		// Read on each call from the non-final static field.
		return FulijinConstants.channelCode;
	}
	
	
}
