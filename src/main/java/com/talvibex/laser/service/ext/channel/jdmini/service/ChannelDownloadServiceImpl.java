/*
 * Download service for the jdmini channel, identified by CHANNEL_CODE, overriding the base
 * download service's hook that downloads for an ExtPtfchannel and returns a ChannelRest.
 */
package com.talvibex.laser.service.ext.channel.jdmini.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ExtPtfchannel;
import com.talvibex.laser.service.ext.channel.com.service.ChannelDownloadBaseService;
import com.talvibex.laser.service.ext.channel.jdmini.JDPayMiniConstants;

/**
 * JDPay下载实现接口
 *
 */
public class ChannelDownloadServiceImpl extends ChannelDownloadBaseService {

    @Override
    public String getFchannelCode() {
        return JDPayMiniConstants.CHANNEL_CODE;
    }

    @Override
    public ChannelRest channelSDownload(ExtPtfchannel ptePtfchannel) {
        return null;
    }
}
