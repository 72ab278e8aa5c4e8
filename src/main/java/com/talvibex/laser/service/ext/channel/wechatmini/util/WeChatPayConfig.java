package com.talvibex.laser.service.ext.channel.wechatmini.util;

/**
 * The WeChat Pay settings of this channel (sign_type): wechataccount's.
 */
public class WeChatPayConfig extends com.talvibex.laser.service.ext.channel.wechataccount.util.CmbPayConfig {
}
