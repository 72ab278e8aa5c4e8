package com.talvibex.laser.service.ext.channel.elm;

import com.talvibex.laser.service.ext.channel.discom.ComConstants;

/**
 * Constants for this channel; shared keys such as serviceUrl come from ComConstants.
 */
public class ElmConstants  extends ComConstants{
	
	public static final String SYS_CODE="elm";
	
	/**
	 * Mutable static, unlike SYS_CODE; both service classes return it as their channel code.
	 */
	public static String channelCode="elm";
	
}
