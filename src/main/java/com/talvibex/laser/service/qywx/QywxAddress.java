package com.talvibex.laser.service.qywx;

/**
 * WeCom's api address that 445_qywx's token, department, tag, member and login calls go to (its
 * paths appended); set at start from the setting qywx.api-url.
 */
public class QywxAddress {

	public static String qyapiUrl = "https://qyapi.weixin.qq.com";
}
