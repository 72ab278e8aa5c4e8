/*
 * Registers a download service for the jdpc channel code with the shared download base;
 * channelSDownload returns null for any reconRatio argument, so it produces no ChannelRest.
 */
package com.talvibex.laser.service.ext.channel.jdpc.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ExtPtfchannel;
import com.talvibex.laser.service.ext.channel.com.service.ChannelDownloadBaseService;
import com.talvibex.laser.service.ext.channel.jdpc.JDPayPcConstants;

public class ChannelDownloadServiceImpl extends ChannelDownloadBaseService {

    public String getFchannelCode() {return JDPayPcConstants.CHANNEL_CODE;}
    @Override
    public ChannelRest channelSDownload(ExtPtfchannel reconRatio) {
        return null;
    }
}
