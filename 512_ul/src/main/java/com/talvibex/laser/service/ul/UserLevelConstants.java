/*
 * Holds the fixed string codes this module shares: its system code, the starting level, eight
 * direction codes, a configuration type key and a tenant code.
 */
package com.talvibex.laser.service.ul;

/**
 * All members are static final Strings, so callers read them through the class name and never
 * create an instance; LEVENSTART_START and DIRECTION_ADD are both "0".
 */
public class UserLevelConstants {
	public static final String SYS_CODE = "ul";
	/**
	 * 初始等级
	 */
	public static final String LEVENSTART_START = "0";

	/**
	 * 方向：操作方向0：增加
	 */
	public static final String DIRECTION_ADD = "0";

	/**
	 * 方向：方向：1减少
	 */
	public static final String DIRECTION_CAN = "1";

	/**
	 * 方向：方向：2使用
	 */
	public static final String DIRECTION_USE = "2";

	/**
	 * 方向：方向：3锁定
	 */
	public static final String DIRECTION_LOC = "3";

	/**
	 * 方向：方向：4解锁
	 */
	public static final String DIRECTION_UNL = "4";

	/**
	 * 方向：方向：5解锁扣减
	 */
	public static final String DIRECTION_UUSE = "5";
	/**
	 * 方向：方向：6完成
	 */
	public static final String DIRECTION_CUSE = "6";
	/**
	 * 方向：方向：7退货
	 */
	public static final String DIRECTION_RCON = "7";
	

	/**
	 * 经验分类
	 */
	public static final String ULLEVELLISTCONFTYPE = "UlLevelListConft-type";

	/**
	 * 租户号
	 */
	public static final String TENANTCODE = "00000000";
}
