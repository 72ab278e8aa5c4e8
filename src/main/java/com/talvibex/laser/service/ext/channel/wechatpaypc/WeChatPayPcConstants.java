/*
 * Holds the constants for the wechatpc channel, building on the shared channel constants.
 */
package com.talvibex.laser.service.ext.channel.wechatpaypc;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * 微信PC支付常量类
 *
 */
public class WeChatPayPcConstants extends ComConstants {

    /** 微信PC支付，渠道编码 wechatpc */
    public static final String SYS_CODE = "wechatpc";
    /**
     * Not final, unlike SYS_CODE, so it can be reassigned; every service in this channel reads its
     * code from here.
     */
    public static String CHANNEL_CODE = SYS_CODE;
    /**无对账单可用*/
    public static final String NO_BILL_EXIST = "No Bill Exist";
}
