/*
 * Query service for the Fulijin channel. It identifies itself by the Fulijin channel code, and
 * each hook the base query service calls returns null, so no query request is sent and no result
 * is mapped.
 */
package com.talvibex.laser.service.ext.channel.fulijin.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.fulijin.FulijinConstants;

import java.util.Map;

/**
 * @ClassName: ChannelQueryServiceImpl
 * @Description:  查询接口实现类
 */
public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

	
	
	@Override
	public String getFchannelCode() {
		return FulijinConstants.channelCode;
	}



	/**
	 * Sends nothing and returns null whatever URL or map it is given.
	 */
	@Override
	protected String invoke(String sDebitUrl, Map requestMap) {
		
		return null;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map) {
		return null;
	}

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
		return null;
	}

}
