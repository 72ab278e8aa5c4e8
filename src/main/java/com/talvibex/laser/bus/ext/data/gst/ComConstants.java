/*
 * Holds shared string constants: a system code, success and error markers, a setting key, a tenant
 * code and a save directory.
 */
package com.talvibex.laser.bus.ext.data.gst;

public class ComConstants {
	public static final String SYS_CODE = 			"data";
	public static final String success = 			"success";//返回成功
	public static final String error = 			"error";//返回失败
	public static final String DdFalgSettingKey = "DdFalgSetting-key";
	public static final String TENANT_CODE = "00000000";
	public static final String SAVE_DIRECTORY="/data/doc/";

}
