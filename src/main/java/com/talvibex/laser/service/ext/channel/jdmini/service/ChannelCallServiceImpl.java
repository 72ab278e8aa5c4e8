/*
 * Callback service for the jdmini channel: it identifies itself through CHANNEL_CODE and overrides
 * the base callback service's hook that builds return parameters from a ChannelRest and the
 * request map.
 */
package com.talvibex.laser.service.ext.channel.jdmini.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.jdmini.JDPayMiniConstants;

import java.util.Map;

/**
 * JDPay回调实现接口
 *
 */
public class ChannelCallServiceImpl extends ChannelBaseCallService {

    @Override
    public String getFchannelCode() {
        return JDPayMiniConstants.CHANNEL_CODE;
    }

    @Override
    protected Object retrunParam(ChannelRest channelRest, Map<String, String> requestMap) {

        return null;
    }
}
