/*
 * Holds the shared system code and a noCache flag string.
 */
package com.talvibex.laser.service.nm;

public class NoConstants {
	public final static String SYS_CODE="NO";
	public final static String noCache="1";
}
