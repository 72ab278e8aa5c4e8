/*
 * Supplies the cmbmini channel code to the query base service. invoke, send and retrunParam are
 * all overridden to return null, so this channel builds no query request or result of its own.
 */
package com.talvibex.laser.service.ext.channel.cmbmini.service;

import com.talvibex.laser.service.ext.channel.cmbmini.CmbminiConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;

import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService{
	@Override
	protected String invoke(String apiCode, Map request) {
		return null;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {
		return null;
	}

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest,Map<String, Object> param) {
		return null;
	}

	@Override
	public String getFchannelCode() {
		return CmbminiConstants.channelCode;
	}
}
