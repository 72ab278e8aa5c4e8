/*
 * Holds the jddj channel's system code and its numeric data-state values, and inherits the shared
 * channel constants from ComConstants.
 */
package com.talvibex.laser.service.ext.channel.jd;

import com.talvibex.laser.service.ext.channel.discom.ComConstants;

/**
 * jd 渠道常量
 *
 */
public class JdConstants extends ComConstants{
    public static final String SYS_CODE = "jddj";

    /**
     * Unlike SYS_CODE this field is not final, and the OAuth service returns its current value as
     * the channel code.
     */
    public static String channelCode = "jddj";

    // 数据状态
    /** 删除 */
    public static Integer DATA_STATE_DEL = -1;
    public static Integer DATA_STATE_0 = 0;
    public static Integer DATA_STATE_1 = 1;
    public static Integer DATA_STATE_2 = 2;
    public static Integer DATA_STATE_3 = 3;


    public static Integer DISOC_DATA_STATE_3 = 3;
    public static Integer DISOC_DATA_STATE_0 = 0;
}
