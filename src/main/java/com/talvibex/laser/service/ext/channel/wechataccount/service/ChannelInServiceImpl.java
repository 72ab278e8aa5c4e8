/*
 * Ties ChannelInBaseService to this channel: getFchannelCode reads the static
 * Wechataccount.channelCode on every call, so a reassignment of that field shows up here
 * immediately.
 */
package com.talvibex.laser.service.ext.channel.wechataccount.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.wechataccount.Wechataccount;

public class ChannelInServiceImpl extends ChannelInBaseService {

    public String getFchannelCode() {
        return Wechataccount.channelCode;
    }
}
