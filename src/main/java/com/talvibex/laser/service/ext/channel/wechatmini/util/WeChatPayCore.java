package com.talvibex.laser.service.ext.channel.wechatmini.util;

/**
 * The WeChat Pay parameter handling of this channel: wechatpaypc's.
 */
public class WeChatPayCore extends com.talvibex.laser.service.ext.channel.wechatpaypc.util.WeChatPayCore {
}
