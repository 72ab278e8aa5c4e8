/*
 * Gathers the fixed codes the user-level module shares: system code, on flag, direction codes for
 * point movements, a config type key, default tenant code and a lock type.
 */
package com.talvibex.laser.service.ul;

/**
 * 
 * 系统常量
 *
 */
public class UserLevelConstants {
	public final static String SYS_CODE = "ul";
	
	
	public final static String LEVENSTART_START="0";//// 0开启1关闭
	public final static String DIRECTION_ADD="0";//// 0增长1消耗2划转
	public final static String DIRECTION_CAN="1";//// 0增长1消耗2划转
	public final static String DIRECTION_USE="2";//// 0增长1消耗2划转
	
	/**
	 * Direction codes run as strings from "0" to "7", so compare them with equals.
	 */
	public final static String DIRECTION_LOC="3";
	public final static String DIRECTION_UNL="4";
	public final static String DIRECTION_UUSE="5";
	public final static String DIRECTION_CUSE="6";
	public final static String DIRECTION_RCON="7";//充值未成功
	public final static String ULLEVELLISTCONFTYPE="UlLevelListConft-type";
	public final static String TENANTCODE="00000000";
	
	
	public final static Integer UPOINTS_TYPE_LOCK=1;////保证金锁定类型
}
