/*
 * Holds a single public static final String, SYS_CODE, set to "ula", for other code to reference
 * by name.
 */
package com.talvibex.laser.service.ula;

public class UlaConstants {
	/**
	 * ==========警告==================
	 * 这里的常量不要添加任何变量，只生命常量
	 * 如果需要变量，请在：util包下建一个实体类，比如：UlaUtil等，然后使用“final static”生命静态变量，
	 * ==========警告==================
	 */

    public final static String SYS_CODE = "ula";
}
