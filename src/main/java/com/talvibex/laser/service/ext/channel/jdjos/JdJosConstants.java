package com.talvibex.laser.service.ext.channel.jdjos;

/**
 * The JD open platform (JOS) channel's constants: its channel code, under which its configuration,
 * api parameters and token are kept (dis.channel*, dis.oauth*).
 */
public class JdJosConstants {

	public static String channelCode = "jdjos";
}
