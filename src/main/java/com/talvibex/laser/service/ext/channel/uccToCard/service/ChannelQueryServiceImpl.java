/*
 * Query service for the uccToCard channel. invoke, send and retrunParam each return null here, so
 * no query is sent and no result is built beyond the channel code.
 */
package com.talvibex.laser.service.ext.channel.uccToCard.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.uccToCard.uccToCardConstants;

import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

	@Override
	public String getFchannelCode() {
		return uccToCardConstants.channelCode;
	}

	protected String invoke(String driectUrl, Map requestData ){
        return null;
	}

	@Override
	protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map) {
		return null;
	}

	@Override
	protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
		return null;
	}
}
