/*
 * Test channel constants; channelCode is not final, so reassigning it changes what the channel
 * services report.
 */
package com.talvibex.laser.service.ext.channel.test;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

public class TestConstants extends ComConstants {

    public final static String SYS_CODE = "ecmtest";
    public static String channelCode="ctest";//渠道编号


}
