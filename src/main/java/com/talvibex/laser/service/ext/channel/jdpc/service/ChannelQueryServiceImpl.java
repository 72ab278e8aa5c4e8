/*
 * Plugs the jdpc channel code into the shared query base class; each of its three hooks, send,
 * httpInvoke and retrunParam, returns null whatever request or original data it receives, so the
 * base flow gets no query result from this channel.
 */
package com.talvibex.laser.service.ext.channel.jdpc.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRequest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.jdpc.JDPayPcConstants;

import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

    @Override
    public String getFchannelCode() {
        return JDPayPcConstants.CHANNEL_CODE;
    }


    @Override
    protected ChannelRlRequest send(ChannelRlRequest tradeRest, Map<String, Object> originalData) {
        return null;
    }

    @Override
    protected String httpInvoke(ChannelRequest channelRequest) {
        return null;
    }


    @Override
    protected Object retrunParam(ChannelRlRequest tradeRestApiRep, Map<String, Object> originalData) {
        return null;
    }
}
