/*
 * Holds the system code string that identifies this module.
 */
package com.talvibex.laser.service.pos.others;

public class OthersConstants {

	public static final String SYS_CODE = "po.POS.OTHERS";
	
}
