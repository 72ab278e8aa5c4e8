/*
 * Defines the jdmini system code and channel code; every jdmini service class here returns
 * CHANNEL_CODE from getFchannelCode.
 */
package com.talvibex.laser.service.ext.channel.jdmini;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * JDPay 渠道 constants
 */
public class JDPayMiniConstants extends ComConstants {

    public static final String SYS_CODE = "jdmini";

    public static String CHANNEL_CODE = "jdmini";

}
