/*
 * Call service for the Fulijin channel: it reports the Fulijin channel code to its base class and
 * maps no channel response.
 */
package com.talvibex.laser.service.ext.channel.fulijin.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.fulijin.FulijinConstants;

import java.util.Map;

/**
 * @ClassName: ChannelCallServiceImpl
 * @Description:  渠道商请求服务实现类
 */
public class ChannelCallServiceImpl extends ChannelBaseCallService  {
    
	@Override
	public String getFchannelCode() {
		return FulijinConstants.channelCode;
	}
	
	

	/**
	 * Returns null for every call, so no result object is built from the channel reply.
	 */
	@Override
	protected Object retrunParam(ChannelRest channelRest, Map<String, String> map) {
		return null;
	}

}
