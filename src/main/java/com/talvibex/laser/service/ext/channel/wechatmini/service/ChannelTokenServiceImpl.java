package com.talvibex.laser.service.ext.channel.wechatmini.service;

import com.talvibex.laser.service.ext.channel.wechatmini.WeChatPayMiniConstants;

/**
 * The mini program's access token (292_wechatmini's orders and 293_wechatmini's goods take it from their
 * channelTokenService, "通过微信公共方法获取对应的appid,密钥，token"; the channel had none): WeChat's common
 * token method, wechatpaypc's, on the wechatmini channel's token api (cmc.channelToken.getToken) and config.
 */
public class ChannelTokenServiceImpl extends com.talvibex.laser.service.ext.channel.wechatpaypc.service.ChannelTokenServiceImpl {

	@Override
	public String getFchannelCode() {
		return WeChatPayMiniConstants.channelCode;
	}
}
