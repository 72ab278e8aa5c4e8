/*
 * Attaches the inherited subscription channel service to alipayjs; its one override returns the
 * shared channel code constant and nothing else.
 */
package com.talvibex.laser.service.ext.channel.alipayjs.service;

import com.talvibex.laser.service.ext.channel.alipayjs.AlipayjsConstants;
import com.talvibex.laser.service.ext.channel.com.service.ChannelReBaseService;

/**
 * 支付通道 认购 接口 实现类
 *
 */
public class ChannelReServiceImpl extends ChannelReBaseService {

	@Override
	public String getFchannelCode() {
		return AlipayjsConstants.channelCode;
	}

}
