/*
 * Attaches the inherited active-call channel service to alipayjs; its single override returns the
 * shared channel code constant, so changing that constant retargets this service too.
 */
package com.talvibex.laser.service.ext.channel.alipayjs.service;

import com.talvibex.laser.service.ext.channel.alipayjs.AlipayjsConstants;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseOutService;

/**
 * 支付通道 主动调用 接口 实现类
 *
 */
public class ChannelOutServiceImpl extends ChannelBaseOutService {

	@Override
	public String getFchannelCode() {
		return AlipayjsConstants.channelCode;
	}

}
