/*
 * Holds shared constants for the search service: a system code, default paging of page 0 with 10
 * items, codes 0 to 6 for range value types, and a promotion type code.
 */
package com.talvibex.laser.service.searchengine;

public class SearchengineConstants {

	/** 系统编号 */
	public final static String SYS_CODE = "es";

	/** es分页信息：起始第几页 从0开始 **/
	public final static int START_PAGE = 0;
	/** es分页信息：每页显示条数 **/
	public final static int PAGE_SIZE = 10;

	/**
	 * The range codes are boxed Integers, so comparing them with equals avoids relying on boxing
	 * identity.
	 */
	public static final Integer RANGE_TYPE_0 = 0; // 数字（eg.1000）
	public static final Integer RANGE_TYPE_1 = 1;// 日期型（eg.xxxx-xx-xx）
	public static final Integer RANGE_TYPE_2 = 2;// 字符串（eg."名称-CD21"）
	public static final Integer RANGE_TYPE_3 = 3;// 金额（eg1000,230.09）
	public static final Integer RANGE_TYPE_4 = 4;// 小数（eg1000,230.09）
	public static final Integer RANGE_TYPE_5 = 5;// yyyy-MM-dd HH:mm:ss 日期型带时分秒
	
	public static final Integer RANGE_TYPE_6 = 6;// 金额（必须精确到两位小数）


	public static final String PROMOTION_IN_TYPE_5 = "5";
}
