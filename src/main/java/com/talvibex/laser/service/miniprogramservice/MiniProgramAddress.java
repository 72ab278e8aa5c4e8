package com.talvibex.laser.service.miniprogramservice;

/**
 * The mini-program platform's api address that 375_miniprogramservice's category and template
 * calls, 011_html's WeChat QR codes and 063_service's video-channel jobs (channel shop, subscribe
 * messages) go to (its paths appended); set at start from the setting miniprogram.weixin.api-url.
 */
public class MiniProgramAddress {

	public static String weixinApiUrl = "https://api.weixin.qq.com";
}
