package com.talvibex.laser.service.ext.channel.xinlian;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * @Description 通道常量,
 */
public class XLPayPcConstants extends ComConstants {
    /**
     * 系统参数,定义子系统的状态
     */
    public final static String SYS_CODE  = "wechatxl";
    /**
     * 定义子系统的渠道编码
     */
    public static String CHANNEL_CODE             = "wechatxl";

}
