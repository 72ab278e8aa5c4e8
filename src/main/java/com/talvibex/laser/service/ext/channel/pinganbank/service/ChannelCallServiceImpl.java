/*
 * Binds the shared channel callback base to this channel by returning the channel code.
 * retrunParam returns null for every callback, so this channel supplies no return parameters.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.pinganbank.WeChatPayMiniConstants;

import java.util.Map;

public class ChannelCallServiceImpl extends ChannelBaseCallService {

    public String getFchannelCode() {
        return WeChatPayMiniConstants.channelCode;
    }

    @Override
    protected Object retrunParam(ChannelRest channelRest, Map<String, String> map) {
        return null;
    }
}
