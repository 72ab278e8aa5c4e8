/*
 * Query service for the jdh5 channel: it reports the jdh5 code, and httpInvoke, send and
 * retrunParam each return null whatever request or parameters they receive.
 */
package com.talvibex.laser.service.ext.channel.jdh5.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.jdh5.JDPayH5Constants;

import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

	@Override
	public String getFchannelCode() {
		return JDPayH5Constants.CHANNEL_CODE;
	}

	@Override
	protected String httpInvoke(ChannelRequest channelRequest) {

		return null;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {
		return null;
	}

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> param) {
		return null;
	}

}
