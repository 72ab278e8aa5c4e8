/*
 * Holds two public string constants and no methods.
 */
package com.talvibex.laser.localkey;

public class LocalCache {

	public static final String TENANTCODE_PLAT = "00000000";
	//获取应用管理
	public static final String APPMANAGE_KEY = "Appmanage-key-line";
	
}
