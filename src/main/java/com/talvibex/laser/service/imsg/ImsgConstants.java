/*
 * Shared string codes for the imsg module. The push-type values are the Strings "0", "1" and "2",
 * so compare them with equals, not as numbers.
 */
package com.talvibex.laser.service.imsg;

public class ImsgConstants {
	
	public final static String SYS_CODE="imsg.IMSG";
	
	/**
	 * 别名类型
	 */
	public final static String PUSHMSG_TYPE_ALIAS="0";
	/**
	 * 标签类型
	 */
	public final static String PUSHMSG_TYPE_TAGS="1";
	/**
	 * 全部类型
	 */
	public final static String PUSHMSG_TYPE_ALL="2";
	
	public final static String PUSHMSG_OPTIONS_ONLINE="online";
	
	public final static String PUSHMSG_OPTIONS_TEST="test";
}
