/*
 * Call service of the wechataccount channel: it reports Wechataccount.channelCode as its channel
 * code and answers null for return parameters.
 */
package com.talvibex.laser.service.ext.channel.wechataccount.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.wechataccount.Wechataccount;

import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService {

    public String getFchannelCode() {
        return Wechataccount.channelCode;
    }

    /**
     * Always null, so no return parameters are built for this channel.
     */
    protected Object retrunParam(ChannelRest channelRest, Map<String, String> map) {
        return null;
    }
}
