/*
 * Query service of the wechataccount channel: it reports Wechataccount.channelCode, and invoke,
 * send and retrunParam each return null without making any request.
 */
package com.talvibex.laser.service.ext.channel.wechataccount.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRlRequest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelQueryBaseService;
import com.talvibex.laser.service.ext.channel.wechataccount.Wechataccount;

import java.util.Map;

public class ChannelQueryServiceImpl extends ChannelQueryBaseService {

    public String getFchannelCode() {
        return Wechataccount.channelCode;
    }

    /**
     * No HTTP call is made, and the URL and parameters are ignored.
     */
    protected String invoke(String httpUrl, Map reqSignParams) {
        return null;
    }

    protected ChannelRlRequest send(ChannelRlRequest channelRequest, Map<String, Object> map) {
        return null;
    }

    protected Object retrunParam(ChannelRlRequest channelRequest, Map<String, Object> map) {
        return null;
    }
}
