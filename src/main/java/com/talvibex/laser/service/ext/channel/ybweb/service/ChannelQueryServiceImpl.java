/*
 * Ties the shared base query service to the ybH5 channel, reporting YbConstants.channelCode as its
 * channel code and overriding the parameter, send and invoke hooks the base class declares.
 */
package com.talvibex.laser.service.ext.channel.ybweb.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.ybweb.YbConstants;

import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

	/**
	 * Reads the mutable static field on each call, so a change to it shows here.
	 */
	@Override
	public String getFchannelCode() {
		return YbConstants.channelCode;
	}

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> paramMap) {
		return null;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> retMap) {
		return null;
	}

	@Override
	protected String invoke(String url, Map map) {
		return null;
	}
}
