/*
 * Defines this channel's code; channelCode starts equal to SYS_CODE but is not final, so it can be
 * reassigned.
 */
package com.talvibex.laser.service.ext.channel.wechataccount;

public class Wechataccount {
    //系统编码
    public static final String SYS_CODE = "wechataccount";

    //渠道唯一标识
    public static String channelCode = SYS_CODE;

}
