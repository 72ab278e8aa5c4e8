/*
 * Holds shared constants for the feign adapter: a system code string, small integer defaults and
 * the heartbeat key.
 */
package com.talvibex.laser.service.adapter.feign;

public class AdapterFeignConstants {

	
	public static final String SYS_CODE = "feign.adapter";
	
	
	
	
	public static final int DEFONE = 1;
	public static final int DEFZERO = 0;
	public static final int DEFCOREPOOLSIZE = 1;
	public static final int DEFMAXIMUMPOOLSIZE =5;
	public static final int DEFKEEPALIVETIME = 30;
	
	//心跳
	public static final String HEARTBEAT_KEY = "heartbeat";

}
