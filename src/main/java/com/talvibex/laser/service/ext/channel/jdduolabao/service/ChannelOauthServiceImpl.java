/*
 * Registers this channel with the shared OAuth base service without doing any OAuth work.
 * retrunParam always returns null, and send only logs the channel code and hands the request back
 * unchanged.
 */
package com.talvibex.laser.service.ext.channel.jdduolabao.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.ext.channel.jdduolabao.JdduolabaoConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class ChannelOauthServiceImpl extends ChannelOauthBaseService {

	public static final String SYS_CODE = "cmc.ChannelOauthServiceImpl";

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> paramMap) {
		return null;
	}

	@Override
	public String getFchannelCode() {
		return JdduolabaoConstants.CHANNEL_CODE;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> paramMap) {
		logger.error("cmc.ChannelOauthServiceImpl.send", getFchannelCode());
		return channelRequest;
	}
}
