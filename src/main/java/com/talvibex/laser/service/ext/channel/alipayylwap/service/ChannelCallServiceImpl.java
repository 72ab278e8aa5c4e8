/*
 * Binds the base call service to this channel's code; return parameters are logged and answered
 * with null.
 */
package com.talvibex.laser.service.ext.channel.alipayylwap.service;

import com.talvibex.laser.service.ext.channel.alipayylwap.YlConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService {

	/**
	 * Prefix for log messages written by this class.
	 */
	private static final String SYS_CODE = "cmc.ChannelBaseCallService";
	
	@Override
	protected Object retrunParam(ChannelRest channelRest, Map<String, String> params) {


		// Logs the JSON form of channelRest and the raw params map, joined by "=:=", at error
		// level.
		logger.error(SYS_CODE+".retrunParam.in.", JsonUtil.buildNormalBinder().toJson(channelRest)+"=:="+params);
		
		return null;
	}

	@Override
	public String getFchannelCode() {
		return YlConstants.channelCode;
	}

}
