/*
 * Download service for the jdh5 channel: it reports the jdh5 code, and channelSDownload returns
 * null for every channel record it is given.
 */
package com.talvibex.laser.service.ext.channel.jdh5.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ExtPtfchannel;
import com.talvibex.laser.service.ext.channel.com.service.ChannelDownloadBaseService;
import com.talvibex.laser.service.ext.channel.jdh5.JDPayH5Constants;

public class  ChannelDownloadServiceImpl extends ChannelDownloadBaseService {

	@Override
	public String getFchannelCode() {
		return JDPayH5Constants.CHANNEL_CODE;
	}

	@Override
	public ChannelRest channelSDownload(ExtPtfchannel ptePtfchannel) {
		return null;
	}

}
