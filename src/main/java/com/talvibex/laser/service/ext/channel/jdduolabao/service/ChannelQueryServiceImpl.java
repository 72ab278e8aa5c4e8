/*
 * Query service subclass of ChannelQueryBaseService whose getFchannelCode reports
 * JdduolabaoConstants.CHANNEL_CODE, the same channel code that ChannelOutServiceImpl returns.
 */
package com.talvibex.laser.service.ext.channel.jdduolabao.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.jdduolabao.JdduolabaoConstants;

import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {
	@Override
	public String getFchannelCode() {
		return JdduolabaoConstants.CHANNEL_CODE;
	}

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> paramMap) {
		return null;
	}

	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {
		return null;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> paramMap) {
		return null;
	}
}
