/*
 * Connects the haihang channel code to the oauth base service without any exchange. send only logs
 * the channel code and returns the request it was given, and retrunParam always returns null, so
 * this channel's oauth step yields no value.
 */
package com.talvibex.laser.service.ext.channel.haihang.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.ext.channel.haihang.HaihangConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

public class ChannelOauthServiceImpl extends ChannelOauthBaseService {
    public static final String SYS_CODE = "cmc.ChannelOauthServiceImpl";

    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
        return null;
    }

    @Override
    public String getFchannelCode() {
        return HaihangConstants.CHANNEL_CODE;
    }

    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> param) {
        logger.error(SYS_CODE + ".send", getFchannelCode());
        return channelRequest;
    }
}
