/*
 * Declares only static final constants: a system code string, several integer defaults and a
 * heartbeat key string, with no state or logic.
 */
package com.talvibex.laser.service.adapter.mq;

public class AdapterMqConstants {
	public static final String SYS_CODE = "amq.ADAPTER.MQ";
	public static final int DEFONE = 1;
	public static final int DEFZERO= 0;
	public static final int DEFCOREPOOLSIZE= 1;
	public static final int DEFMAXIMUMPOOLSIZE= 5;
	public static final int DEFKEEPALIVETIME= 30;
	public static final String HEARTBEAT_KEY = "heartbeat";
}
