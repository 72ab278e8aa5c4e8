package com.talvibex.laser.service.ext.channel.alipayjs.service;

import com.talvibex.laser.service.ext.channel.alipayjs.AlipayjsConstants;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;

/**
 * 支付通道 回调接口 实现类
 *
 */
public class ChannelCallServiceImpl extends ChannelBaseCallService {

	/**
	 * Binds this callback service to the alipayjs channel; the base class keys its channel lookups
	 * on this code.
	 */
	@Override
	public String getFchannelCode() {
		return AlipayjsConstants.channelCode;
	}

}
