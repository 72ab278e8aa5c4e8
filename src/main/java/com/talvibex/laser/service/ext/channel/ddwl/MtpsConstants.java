/*
 * Constants naming the mtps channel, added to those inherited from ComConstants.
 */
package com.talvibex.laser.service.ext.channel.ddwl;

import com.talvibex.laser.service.ext.channel.discom.ComConstants;

public class MtpsConstants extends ComConstants {

	
	public static final String SYS_CODE = "mtps";
    
    /**
     * Not final like SYS_CODE, so it can be reassigned.
     */
    public static String channelCode="mtps";
}
