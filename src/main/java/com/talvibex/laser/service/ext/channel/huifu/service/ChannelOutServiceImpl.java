/*
 * Outbound service for this channel: it reports the channel code and logs each request in
 * httpInvoke without sending anything.
 */
package com.talvibex.laser.service.ext.channel.huifu.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;
import com.talvibex.laser.service.ext.channel.huifu.JdduolabaoConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

public class ChannelOutServiceImpl extends ChannelBaseOutService {

    @Override
    public String getFchannelCode() {
        return JdduolabaoConstants.CHANNEL_CODE;
    }

    /**
     * The non-default binder leaves default-valued fields out of the log; the method always
     * returns null and makes no HTTP call.
     */
    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        logger.error("cmc.ChannelBaseOutService.httpInvoke.channelRequest", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));
        return null;
    }
}
