/*
 * Ties the inherited clearing service to this channel by overriding its channel code.
 */
package com.talvibex.laser.service.ext.channel.fulijin.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.ext.channel.fulijin.FulijinConstants;

/**
 * @ClassName: ChannelReServiceImpl
 * @Description:  清算接口实现类
 */
public class ChannelReServiceImpl extends ChannelReBaseService{

	@Override
	public String getFchannelCode() {
		// Shares channelCode with the inbound and outbound services of this channel.
		return FulijinConstants.channelCode;
	}
	
	
}
