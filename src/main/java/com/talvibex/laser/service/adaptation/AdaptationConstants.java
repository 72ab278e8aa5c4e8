/*
 * Holds the module code constant for the adaptation module.
 */
package com.talvibex.laser.service.adaptation;

public class AdaptationConstants {
	/**
	 * 产品模块代码,不可变更
	 */
	public static final String SYS_CODE = "ap.ADAPTATION";
}
