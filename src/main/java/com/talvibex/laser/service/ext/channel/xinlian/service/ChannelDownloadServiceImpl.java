/*
 * Ties the download flow of ChannelDownloadBaseService to the channel code from XLPayPcConstants.
 */
package com.talvibex.laser.service.ext.channel.xinlian.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ExtPtfchannel;
import com.talvibex.laser.service.ext.channel.com.service.ChannelDownloadBaseService;
import com.talvibex.laser.service.ext.channel.xinlian.XLPayPcConstants;

public class ChannelDownloadServiceImpl extends ChannelDownloadBaseService {


    @Override
    public String getFchannelCode() {
        return XLPayPcConstants.CHANNEL_CODE;
    }

    /**
     * Returns null for any ExtPtfchannel passed, so callers get no ChannelRest from this channel.
     */
    @Override
    public ChannelRest channelSDownload(ExtPtfchannel channel) {
        return null;
    }
}
