/*
 * Ties ChannelInBaseService to one channel by overriding getFchannelCode with the uccToCard
 * channel code.
 */
package com.talvibex.laser.service.ext.channel.uccToCard.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.uccToCard.uccToCardConstants;

public class ChannelInServiceImpl extends ChannelInBaseService {

	@Override
	public String getFchannelCode() {
		// Reads the non-final static field on each call, so any reassignment of channelCode shows
		// here.
		return uccToCardConstants.channelCode;
	}
	

}
