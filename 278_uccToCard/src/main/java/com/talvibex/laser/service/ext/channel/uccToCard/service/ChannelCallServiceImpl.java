package com.talvibex.laser.service.ext.channel.uccToCard.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.uccToCard.uccToCardConstants;

public class ChannelCallServiceImpl extends ChannelBaseCallService {

	@Override
	public String getFchannelCode() {
		return uccToCardConstants.channelCode;
	}

	

}
