/*
 * Ties ChannelBaseOutService to this channel: getFchannelCode reads the static
 * Wechataccount.channelCode on every call, so a reassignment of that field shows up here
 * immediately.
 */
package com.talvibex.laser.service.ext.channel.wechataccount.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;
import com.talvibex.laser.service.ext.channel.wechataccount.Wechataccount;

public class ChannelOutServiceImpl extends ChannelBaseOutService {

    public String getFchannelCode() {
        return Wechataccount.channelCode;
    }
}
