/*
 * Ties the shared outbound channel service in ChannelBaseOutService to the channel code held in
 * ZihexinConstants, and overrides its HTTP step.
 */
package com.talvibex.laser.service.ext.channel.zihexin.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;
import com.talvibex.laser.service.ext.channel.zihexin.ZihexinConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

public class ChannelOutServiceImpl extends ChannelBaseOutService {

    @Override
    public String getFchannelCode() {
        return ZihexinConstants.CHANNEL_CODE;
    }

    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        // Writes the whole request as JSON through the inherited logger; no request is sent, and
        // callers get null as the response.
        this.logger.error("cmc.ChannelBaseOutService.httpInvoke.channelRequest", JsonUtil.buildNonDefaultBinder().toJson(channelRequest));

        return null;
    }
}
