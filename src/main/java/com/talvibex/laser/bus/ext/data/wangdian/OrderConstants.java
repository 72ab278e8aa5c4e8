/*
 * Holds only the system code, the same value as Constants.SYS_CODE.
 */
package com.talvibex.laser.bus.ext.data.wangdian;

public class OrderConstants {
    
	public final static String SYS_CODE = "wd";
	
}
