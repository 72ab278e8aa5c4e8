package com.talvibex.laser.service.ext.channel.jdoms;

/**
 * The JD logistics (ECLP) channel's constants: its channel code, under which its beans ("jdoms.&lt;id&gt;"),
 * its distribution channel and config are found (535's warehouse queue asks channel "jdoms").
 */
public class JdJosConstants {

	public static final String channelCode = "jdoms";
}
