/*
 * External-interface service for the test channel; its one override returns
 * TestConstants.channelCode, read on each call, so a reassigned code takes effect at once.
 */
package com.talvibex.laser.service.ext.channel.test.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;
import com.talvibex.laser.service.ext.channel.test.TestConstants;

/**
 * <p>
 * Title: ChannelOutServiceImpl
 * </p>
 * <p>
 * Description: </p> 测试渠道外部接口处理类
 *
 */
public class ChannelOutServiceImpl extends ChannelBaseOutService {
    @Override
    public String getFchannelCode() {
    	
        return TestConstants.channelCode;
    }
}
