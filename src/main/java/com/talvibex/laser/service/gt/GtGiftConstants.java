/*
 * Holds the fixed codes of the gift module as shared constants: a system code, string flags for
 * the over option, card kind, record action, transfer switch and category, integer data states for
 * user records, and a timestamp pattern.
 */
package com.talvibex.laser.service.gt;

public class GtGiftConstants {
	
	public static final String SYS_CODE = "gt.GIFT";
	
	/**
	 * Groups reuse the same strings, so "0" here equals GIFT_CTYPE_0 and add; compare against the
	 * constant of the intended group.
	 */
	public static final String GIFT_OVER_0 = "0"; //是否可超
	public static final String GIFT_OVER_1 = "1";
	public static final String GIFT_OVER_2 = "2"; //超定价那些
	
	public static final String GIFT_OVER_3 = "3";

	public static final String GIFT_CTYPE_0 = "0"; //实体卡
	public static final String GIFT_CTYPE_1 = "1"; //虚拟卡


	public final static String add = "0"; 		//添加
	public final static String BackOff = "-1"; 		//作废
	
	public static final String GIFT_CHANGE_0 = "0"; //禁用不可以转增
	public static final String GIFT_CHANGE_1= "1"; //启用可以转增
	
	/**
	 * These states are ints, unlike the string codes, so they are compared with == rather than
	 * equals.
	 */
	public final static int GIFT_USER_DATASTATE_0 = 0;     // 暂存
	public final static int GIFT_USER_DATASTATE_1 = 1;     // 锁定
	public final static int GIFT_USER_DATASTATE_2 = 2;     // 已验证
	
	public final static String GiftStype0 = "0"; //其他
	public final static String GiftStype1 = "1"; //购物卡
	public final static String GiftStype2 = "2"; //商品卡
	public final static String GiftStype3 = "3"; //课程卡
	
	/**
	 * The pattern uses a 24-hour clock and gives 19 characters for a four-digit year.
	 */
	public static final String dateStr = "yyyy-MM-dd HH:mm:ss";
	
}
