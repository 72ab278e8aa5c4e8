/*
 * Haihang channel's withdrawal service for ChannelWithdrawalBaseService, built the same way as the
 * user service. Its send only logs the request as JSON at error level and returns it unchanged,
 * retrunParam returns null, and the channel code is HaihangConstants.CHANNEL_CODE.
 */
package com.talvibex.laser.service.ext.channel.haihang.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelWithdrawalBaseService;
import com.talvibex.laser.service.ext.channel.haihang.HaihangConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

/**
* 提现
*
*/
public class ChannelWithdrawalServiceImpl extends ChannelWithdrawalBaseService{
	/**
	 * Log key prefix that send extends with ".send".
	 */
	public static final String SYS_CODE = "cmc.ChannelWithdrawalServiceImpl";

	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> params) {
		return null;
	}
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> params) { 
		logger.error(SYS_CODE+".send",JsonUtil.buildNormalBinder().toJson(channelRequest));
		return channelRequest;
	}
	public String getFchannelCode(){
		return HaihangConstants.CHANNEL_CODE;
	}
}
