/*
 * Holds plain int codes, so comparing a null Integer dataState against one of them unboxes it and
 * throws NullPointerException.
 */
package com.talvibex.laser.service.pconfig;

/**
 * 个性化配置值的数据状态：生效、待审核、待执行人确认、被拒绝后回到的初始状态。
 */
public class PConfigConstants {

	public static final String SYS_CODE = "pc";

	/** 生效（不需要审核，或审核/确认已通过） */
	public static final int DEFAULT_STATE = 0;

	/** 待审核 */
	public static final int DEFAULT_STATE_AUTH = 1;

	/** 待执行人确认 */
	public static final int DEFAULT_STATE_CONFIRM = 2;

	/** 审核或确认被拒绝 */
	public static final int DEFAULT_STATE_INIT = -1;
}
