/*
 * Holds this channel's system code and the channel code its services return.
 */
package com.talvibex.laser.service.ext.channel.dm;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

public class YbConstants extends ComConstants {

    public static final String SYS_CODE = "dmpay";
    public static String channelCode = "dmpc";

}
