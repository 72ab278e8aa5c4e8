/*
 * Fills in the JD mini-program channel's authorization hooks without any remote call: send logs
 * the channel code and returns the request it was given, and retrunParam returns null.
 */
package com.talvibex.laser.service.ext.channel.jdmini.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelOauthBaseService;
import com.talvibex.laser.service.ext.channel.jdmini.JDPayMiniConstants;
import com.talvibex.laser.service.tool.util.JsonUtil;

import java.util.Map;

/**
 * JDPay授权实现接口
 *
 */
public class ChannelOauthServiceImpl extends ChannelOauthBaseService {

    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> extParamMap) {

        return null;
    }

    @Override
    public String getFchannelCode() {
        return JDPayMiniConstants.CHANNEL_CODE;
    }

    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> dataMap) {

        // This is logged at error level, so each authorization attempt on this channel shows up in
        // the error log.
        logger.error("cmc.ChannelOauthBaseService.send", getFchannelCode());

        return channelRequest;
    }
}
