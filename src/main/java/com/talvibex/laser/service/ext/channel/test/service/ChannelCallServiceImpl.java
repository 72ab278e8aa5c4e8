/*
 * Call service for the test channel: it reports the shared test channel code and does no response
 * handling of its own.
 */
package com.talvibex.laser.service.ext.channel.test.service;

import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;
import com.talvibex.laser.service.ext.channel.test.TestConstants;

import java.util.Map;

/**
 * 渠道调用接口对应实现类
 *
 */
public class ChannelCallServiceImpl extends ChannelBaseCallService {
	   /**
     * @函数名称: getFchannelCode
     * @描述: 渠道编号
     */
	@Override
	public String getFchannelCode() {
		
		return TestConstants.channelCode;
	}

	@Override
	protected Object retrunParam(ChannelRest channelRest,
			Map<String, String> responseParam) {//返回信息处理

		// Ignores both channelRest and responseParam, so the caller receives null whatever the
		// response holds.
		return null;
	}

}
