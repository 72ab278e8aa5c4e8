package com.talvibex.laser.service.ext.channel.wechatapp.util;

/**
 * The WeChat Pay settings of this channel (url, activeurl, pay_key, sign_type): wechataccount's.
 */
public class WeChatPayConfig extends com.talvibex.laser.service.ext.channel.wechataccount.util.CmbPayConfig {
}
