/*
 * Callback service for the test channel, tying inherited ChannelReBaseService behaviour to the
 * shared TestConstants.channelCode.
 */
package com.talvibex.laser.service.ext.channel.test.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;
import com.talvibex.laser.service.ext.channel.test.TestConstants;

/**
 * 测试渠道回调服务实现类
 *
 */
public class ChannelReServiceImpl extends ChannelReBaseService {
    @Override
    public String getFchannelCode() {
    	
        return TestConstants.channelCode;
    }
}
