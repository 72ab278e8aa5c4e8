package com.talvibex.laser.service.ext.channel.alipayjs.util;

/**
 * The config keys (cm_fchannel_config) of the alipayjs channel that its sign service reads.
 */
public class AlipayConfig {
	//合作身份者ID
	public static String partner = "partner";

	// 支付宝开放平台公钥（ChannelSignServiceImpl.sign 用同一个键）
	public static String alipay_open_public_key = "rsa_public_key_open";
}
