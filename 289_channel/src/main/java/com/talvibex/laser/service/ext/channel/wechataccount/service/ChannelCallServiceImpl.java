package com.talvibex.laser.service.ext.channel.wechataccount.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.wechataccount.Wechataccount;

public class ChannelCallServiceImpl extends ChannelBaseCallService {

    public String getFchannelCode() {
        return Wechataccount.channelCode;
    }
}
