/*
 * Holds the module's system code prefix, "VPOS.NO".
 */
package com.talvibex.laser.service.pos.no;

public class NoConstants {
	public static final String SYS_CODE = "VPOS.NO";

}
