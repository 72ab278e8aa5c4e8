package com.talvibex.laser.service.ext.channel.wechatapp.util;

/**
 * The WeChat Pay notification check of this channel: wechatpaypc's.
 */
public class WeChatPayNotify extends com.talvibex.laser.service.ext.channel.wechatpaypc.util.WeChatPayNotify {
}
