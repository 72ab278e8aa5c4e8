/*
 * Fits the wscashier channel into the shared query base service. It supplies the channel code and
 * overrides the hooks the base class defines: the HTTP call, send and retrunParam.
 */
package com.talvibex.laser.service.ext.channel.wscashier.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.wscashier.wsCashierPayPcConstants;

import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {
	
	/**
	 * Like the download and outbound services, this returns the shared wscashier code, so all
	 * three report the same channel.
	 */
	@Override
	public String getFchannelCode() {
		
		return wsCashierPayPcConstants.CHANNEL_CODE;
	}


	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {	
		return null;

	}


	@Override
	protected ChannelRlRequest send(ChannelRlRequest request, Map<String, Object> map) {
		return null;
	}


	@Override
	protected Object retrunParam(ChannelRlRequest rest, Map<String, Object> map) {
		return null;
	}

}
