/*
 * Hailiang customer-message service on the shared base class. send writes the request as JSON at
 * error level under a base-class log key and returns the same request object. The return-mapping
 * hook yields null.
 */
package com.talvibex.laser.service.ext.channel.hailiang.service;

import com.talvibex.laser.service.ext.channel.com.api.ChannelTokenService;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelCustmnsBaseService;
import com.talvibex.laser.service.ext.channel.hailiang.HailiangConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChannelCustmnsServiceImpl extends ChannelCustmnsBaseService{
	
	/**
	 * Static, so every instance of this class shares one pool of two threads, created when the
	 * class loads.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(2);
	ChannelTokenService channelTokenService;

	@Override
	public String getFchannelCode() {
		return HailiangConstants.channelCode;
	}

	public void setChannelTokenService(ChannelTokenService channelTokenService) {
		this.channelTokenService = channelTokenService;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> confitMap) {
		// Logged through logger.error, so each request shows in error logs even when nothing
		// failed.
		logger.error("cmc.ChannelCustmnsBaseService.send",JsonUtil.buildNormalBinder().toJson(channelRequest));
		// Returned as is, so the caller gets its own object back with no response data added.
		return channelRequest;
	}
	@Override
	protected Object retrunParam(ChannelRlRequest channelRlRequest, Map<String, Object> rootParam) {
		return null;
	}

}
