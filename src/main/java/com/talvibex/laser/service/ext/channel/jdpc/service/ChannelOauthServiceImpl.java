/*
 * Gives the JD PC payment channel an OAuth hook that does no exchange. send only logs the channel
 * code and returns the request unchanged, and retrunParam returns null.
 */
package com.talvibex.laser.service.ext.channel.jdpc.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.ext.channel.jdpc.JDPayPcConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class ChannelOauthServiceImpl extends ChannelOauthBaseService {

    protected Object retrunParam(ChannelRlRequest channelRequest,Map<String,Object> map) {
        return null;
    }

    @Override
    public String getFchannelCode() {
        return JDPayPcConstants.CHANNEL_CODE;
    }

    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map) {
        // Logged at error level under the base service's tag, with the channel code as its
        // argument.
        logger.error("cmc.ChannelOauthBaseService.send", getFchannelCode());
        return channelRequest;
    }
}
