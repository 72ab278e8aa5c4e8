/*
 * Payout service for the jdmini channel; it reports CHANNEL_CODE, and its HTTP hook only logs the
 * incoming request.
 */
package com.talvibex.laser.service.ext.channel.jdmini.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;
import com.talvibex.laser.service.ext.channel.jdmini.JDPayMiniConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

/**
 * JDPay代付接口
 *
 */
public class ChannelOutServiceImpl extends ChannelBaseOutService {

    @Override
    public String getFchannelCode() {
        return JDPayMiniConstants.CHANNEL_CODE;
    }

    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        // The request is serialized with the non-default binder and written at error level under
        // the base service's log key.
        logger.error("cmc.ChannelBaseOutService.httpInvoke.channelRequest", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));

        return null;
    }
}
