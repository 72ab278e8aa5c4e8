/*
 * Call service for the jdh5 channel: it reports the jdh5 code, and retrunParam returns null for
 * every request and map.
 */
package com.talvibex.laser.service.ext.channel.jdh5.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.jdh5.JDPayH5Constants;

import java.util.Map;

public class ChannelCallServiceImpl  extends ChannelBaseCallService {
	public String getFchannelCode() {
		return JDPayH5Constants.CHANNEL_CODE;
	}

	@Override
	protected Object retrunParam(ChannelRest channelRest, Map<String, String> map) {
		return null;
	}
}
