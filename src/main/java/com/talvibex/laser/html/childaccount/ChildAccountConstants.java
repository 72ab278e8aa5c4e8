package com.talvibex.laser.html.childaccount;

public class ChildAccountConstants {
	
	/**
	 *  INT 类型一级
	 */
	public static final String INT_LEVEL_1 = "1";
	/**
	 *  INT 类型二级
	 */
	public static final String INT_LEVEL_2 = "2";
	
	/**
	 * 品牌树编号
	 */
	public static final String pntree_code_pz = "100000";
	
	/**
	 *  功能状态：用的 正常
	 */
	public static final String dataState_1 = "1";
	/**
	 *  功能状态：用的 停用
	 */
	public static final String dataState_2 = "2";
	
	/**
	 * 应用场景 楼层模块编码 横图
	 */
	public static final String place_list_one = "mm000001";
	/**
	 * 应用场景 楼层模块编码 方图
	 */
	public static final String place_list_two = "mm000002";
	
	/**
	 * 应用场景 首页模块编码 横图
	 */
	public static final String place_index_one = "mm000003";
	/**
	 * 应用场景 首页模块编码 方图
	 */
	public static final String place_index_two = "mm000004";
	
}
