/*
 * Gathers the fixed codes the user-points module compares against: a system code, start and stop
 * flags, points direction codes, points type codes, a few fixed filter values and two data states.
 * Nearly all of them are Strings, so compare them with equals rather than ==.
 */
package com.talvibex.laser.service.userpointsmanager;

public class UserPointsManagerConstants {
	public static final String SYS_CODE="upm";

	/**
	 * The value "0" appears in several groups here (start flag, direction, points type), so the
	 * field being read decides which group a value belongs to.
	 */
	public static final String POINTSSTART_START="0";
	public static final String POINTSSTART_STOP="1";

	/** 增加 */
	public static final String DIRECTION_ADD="0";
	/** 取消 */
	public static final String DIRECTION_CAN="1";
	/** 使用 */
	public static final String DIRECTION_USE="2";
	/** 锁 */
	public static final String DIRECTION_LOC="3";
	/** 解锁 */
	public static final String DIRECTION_UNL="4";
	/** 释使用 */
	public static final String DIRECTION_UUSE="5";
	/** 取消使用 */
	public static final String DIRECTION_CUSE="6";
	public static final String DIRECTION_RCON="7";
	/** 修改 */
	public static final String DIRECTION_UPTADE="9";
	public static final String DIRECTION_SUBTRACT="10";
	public static final String DIRECTION_SUBTRACT_Str="12";

	/** 积分类型 (营销)*/
	public static final String UPOINTS_MARKETING="0";
	/** 积分类型 (返现（现金可消费）)*/
	public static final String UPOINTS_CASH="1";
	
	public static final String SELECT_ONE="1";

	/** 新增 */
	public static final String UPM_INSERT="insert";
	
	
	/**所有的会员*/
	public static final String MEMBERMCODEAll="all";
	
	public static final String TENANTCODE="00000000";
	
	public static final String levelUserqua="dealer";
	
	/**
	 * Boxed Integer; compare with equals or intValue, since == tests object identity.
	 */
	public static final  Integer dataState0 = 0;
	
	public static final  Integer dataState1 = 1;
	
	public static final  String USER_GREOUP = "group";
}
