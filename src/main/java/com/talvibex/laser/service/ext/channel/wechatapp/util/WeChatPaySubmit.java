package com.talvibex.laser.service.ext.channel.wechatapp.util;

/**
 * The WeChat Pay request signing of this channel: wechatpaypc's.
 */
public class WeChatPaySubmit extends com.talvibex.laser.service.ext.channel.wechatpaypc.util.WeChatPaySubmit {
}
