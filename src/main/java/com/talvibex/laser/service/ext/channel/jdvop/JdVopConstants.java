package com.talvibex.laser.service.ext.channel.jdvop;

/**
 * The JD VOP (enterprise purchase) channel's constants: its channel code, under which its configuration,
 * api parameters and token are kept (dis.channel*, dis.oauth*).
 */
public class JdVopConstants {

	public static String channelCode = "jdvop";
}
