package com.talvibex.laser.service.ext.channel.alipayjs.service;

import com.talvibex.laser.service.ext.channel.alipayjs.AlipayjsConstants;
import com.talvibex.laser.service.ext.channel.com.domain.ChannelRest;
import com.talvibex.laser.service.ext.channel.com.service.ChannelBaseCallService;

import java.util.Map;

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

	/** no reply of its own: the base answers the channel's configured success text */
	@Override
	protected Object retrunParam(ChannelRest channelRest, Map<String, String> map) {
		return null;
	}

}
