/*
 * Call service for the wallet channel that reports the shared channel code.
 */
package com.talvibex.laser.service.ext.channel.unionpaywallet.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.unionpaywallet.unionpaywalletConstants;

import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService {

	@Override
	public String getFchannelCode() {
		return unionpaywalletConstants.CHANNEL_CODE;
	}

	/**
	 * Null is returned whatever channelRest and map hold, so the base class gets no parameter
	 * object from this channel.
	 */
	@Override
	protected Object retrunParam(ChannelRest channelRest,
			Map<String, String> map) {
		
		return null;
	}

}
