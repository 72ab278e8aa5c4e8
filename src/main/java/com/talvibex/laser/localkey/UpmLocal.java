/*
 * Holds two string constants sharing the UpmPoints prefix.
 */
package com.talvibex.laser.localkey;

public class UpmLocal {
	
	//积分类型
	public static final String UPMPOINTSTYPE = "UpmPoints-type";
	//积分规则API
	public static final String UPMPOINTSRULEAPI = "UpmPointsRule-api";
	
}
