/*
 * Ties the inherited outbound payment service to this channel by overriding its channel code.
 */
package com.talvibex.laser.service.ext.channel.fulijin.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;
import com.talvibex.laser.service.ext.channel.fulijin.FulijinConstants;

/**
 * @ClassName: ChannelOutServiceImpl
 * @Description:  代付接口类
 */
public class ChannelOutServiceImpl extends ChannelBaseOutService  {

	@Override
	public String getFchannelCode() {
		// Returns channelCode's current value, initially equal to SYS_CODE.
		return FulijinConstants.channelCode;
	}
    
    	
    	
	
}
