package com.talvibex.laser.service.ext.channel.pinganbank.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.pinganbank.WeChatPayMiniConstants;

public class ChannelCallServiceImpl extends ChannelBaseCallService {

    public String getFchannelCode() {
        return WeChatPayMiniConstants.channelCode;
    }
}
