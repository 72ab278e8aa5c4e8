/*
 * Constants naming the ddwl channel, added to those inherited from ComConstants.
 */
package com.talvibex.laser.service.ext.channel.ddwl;

import com.talvibex.laser.service.ext.channel.discom.ComConstants;

public class DdwlConstants extends ComConstants{
	
    public static final String SYS_CODE = "ddwl";
    
    /**
     * Not final like SYS_CODE, so it can be reassigned.
     */
    public static String channelCode="ddwl";

}
