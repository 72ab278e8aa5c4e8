/*
 * Holds the bytedance channel identifiers, built on the shared channel constants class.
 */
package com.talvibex.laser.service.ext.channel.bytedance;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

public class BytedanceConstants extends ComConstants{

    public static final String SYS_CODE="bytedance";
    
    // 渠道类型标识
    public static String channelCode="bytedance";
    
}
