/*
 * Plugs the wscashier channel into the shared download base service. It reports that channel's
 * code from the wscashier constants and overrides the download hook, which receives the platform
 * channel record.
 */
package com.talvibex.laser.service.ext.channel.wscashier.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ExtPtfchannel;
import com.talvibex.laser.service.ext.channel.com.service.ChannelDownloadBaseService;
import com.talvibex.laser.service.ext.channel.wscashier.wsCashierPayPcConstants;

public class ChannelDownloadServiceImpl extends ChannelDownloadBaseService {

	@Override
	public String getFchannelCode() {
		
		return wsCashierPayPcConstants.CHANNEL_CODE;
	}

	@Override
	public ChannelRest channelSDownload(ExtPtfchannel ptePtfchannel) {
		return null;
	}

}
