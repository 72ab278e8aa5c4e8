/*
 * Holds the channel package's system code and reply-type constant.
 */
package com.talvibex.laser.service.esb.channel;

public class ChannelConstants {
	
	public static final String SYS_CODE = "mc.ESB.CHANNEL";
	/**
	 * 0异步1同步
	 */
	public static final Integer CHANNEL_LIST_REPTYPE_SYNC=0;
	

}
