/*
 * Reconciliation download service for the wallet channel that reports the shared channel code.
 */
package com.talvibex.laser.service.ext.channel.unionpaywallet.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ExtPtfchannel;
import com.talvibex.laser.service.ext.channel.com.service.ChannelDownloadBaseService;
import com.talvibex.laser.service.ext.channel.unionpaywallet.unionpaywalletConstants;

/**
 * 下载对账文件
 *
 */
public class ChannelDownloadServiceImpl extends ChannelDownloadBaseService {

    @Override
    public String getFchannelCode() {
        return unionpaywalletConstants.CHANNEL_CODE;
    }

    /**
     * Returns null for any channel config passed in, so no download result is produced for this
     * channel.
     */
    @Override
    public ChannelRest channelSDownload(ExtPtfchannel ptePtfchannel) {
        return null;
    }

}
