/*
 * Internal-interface service for the test channel; it binds inherited ChannelInBaseService
 * behaviour to TestConstants.channelCode, which is read on each call.
 */
package com.talvibex.laser.service.ext.channel.test.service;

import com.talvibex.laser.service.ext.channel.com.service.ChannelInBaseService;
import com.talvibex.laser.service.ext.channel.test.TestConstants;

/**
 * <p>
 * Title: ChannelInServiceImpl
 * </p>
 * <p>
 * Description: </p> 测试渠道内部接口处理类
 *
 */
public class ChannelInServiceImpl extends ChannelInBaseService {
	@Override
	public String getFchannelCode() {        
		return TestConstants.channelCode;
	}
	 
}
