/*
 * Binds the shared query base to this channel code. channelBQuery and channelSQuery log their
 * input as JSON and then defer unchanged to the base class implementations.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.service;

import com.alibaba.fastjson.JSON;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.domain.CmChannelClear;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.pinganbank.WeChatPayMiniConstants;

import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

    public String getFchannelCode() {
        return WeChatPayMiniConstants.channelCode;
    }

    @Override
    public ChannelRest channelBQuery(Map<String, String> map){
        // fastjson serializes the whole map into the info log, every value included.
        logger.info("ChannelQueryServiceImpl >>>>>>  channelBQuery "+ JSON.toJSONString(map));
        return super.channelBQuery(map);
    }

    @Override
    public ChannelRest channelSQuery(CmChannelClear cmChannelClear){
        logger.info("ChannelQueryServiceImpl >>>>>>  channelSQuery "+ JSON.toJSONString(cmChannelClear));
        return super.channelSQuery(cmChannelClear);
    }

    /**
     * Both hooks return null for every request, so whatever the base class does with them receives
     * null from this channel.
     */
    @Override
    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map) {
        return null;
    }

    @Override
    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
        return null;
    }
}
