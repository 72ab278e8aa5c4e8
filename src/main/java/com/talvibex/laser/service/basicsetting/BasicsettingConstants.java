/*
 * Holds the system code, plus the parent code and level that mark a tree's top.
 */
package com.talvibex.laser.service.basicsetting;

public class BasicsettingConstants {
	 public static final String SYS_CODE = "bs.BASIC_SETTING";

	 //树最顶级父ID
	 public static final String PNTREE_ROOT_CODE = "-1";
	 //树最顶级
	 public static final Integer PNTREE_ROOT_STAEP = 1;

}
