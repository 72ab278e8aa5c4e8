/*
 * Download service for this channel that reports the channel code from JdduolabaoConstants and
 * performs no download.
 */
package com.talvibex.laser.service.ext.channel.huifu.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ExtPtfchannel;
import com.talvibex.laser.service.ext.channel.com.service.ChannelDownloadBaseService;
import com.talvibex.laser.service.ext.channel.huifu.JdduolabaoConstants;

public class ChannelDownloadServiceImpl extends ChannelDownloadBaseService {
    @Override
    public String getFchannelCode() {
        return JdduolabaoConstants.CHANNEL_CODE;
    }

    /**
     * Returns null for any channel passed in, so callers receive no ChannelRest.
     */
    @Override
    public ChannelRest channelSDownload(ExtPtfchannel ptePtfchannel) {
        return null;
    }

}
