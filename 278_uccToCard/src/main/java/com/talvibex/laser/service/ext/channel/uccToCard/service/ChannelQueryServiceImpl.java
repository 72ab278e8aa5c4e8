package com.talvibex.laser.service.ext.channel.uccToCard.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.uccToCard.uccToCardConstants;

import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

	@Override
	public String getFchannelCode() {
		return uccToCardConstants.channelCode;
	}

	protected String invoke(String driectUrl, Map<String, String> requestData ){
        return null;
	}
	
}
