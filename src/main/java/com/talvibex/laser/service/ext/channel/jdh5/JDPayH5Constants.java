/*
 * Holds the jdh5 code that each jdh5 service here returns as its channel.
 */
package com.talvibex.laser.service.ext.channel.jdh5;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

public class JDPayH5Constants extends ComConstants {

	public static final String SYS_CODE = "jdh5";

	public static String CHANNEL_CODE = SYS_CODE;
}
