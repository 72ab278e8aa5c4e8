/*
 * Order-query service for the jdmini channel. It reports CHANNEL_CODE and overrides the three
 * hooks of the base query service: HTTP invocation, sending a ChannelRlRequest with a data map,
 * and building return parameters from an extension map.
 */
package com.talvibex.laser.service.ext.channel.jdmini.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.jdmini.JDPayMiniConstants;

import java.util.Map;

/**
 * JDPay查询订单接口
 *
 */
public class ChannelQueryServiceImpl extends ChannelQueryBaseService {


    @Override
    public String getFchannelCode() {
        return JDPayMiniConstants.CHANNEL_CODE;
    }

    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        return null;
    }

    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> dataMap) {

        return null;
    }

    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> extParamMap) {

        return null;
    }
}
