/*
 * Collects project-wide string and Integer constants: names, key prefixes, separators and fixed
 * codes, all public static final.
 */
package com.talvibex.laser.service.pm.constants;

public class SystemConstant {

    public static final String PROJECT_NAME = "mall-component-pm";
	
    /**
	 * 活动信息前缀
	 */
	public static final String PROMOTION_INFO_PREX = "PROMOTION_INFO_";
	/**
	 * 全局主键异常。前缀
	 */
	public static final String PREFIX_PRIMARY_ERROR = "mall-paas-as+";

	/**
	 * 默认的list分隔符
	 */
	public static final String DEFAULT_LIST_SEPARATOR = ",";
	
	/**
	 * 冒号
	 */
	public static final String COLON = ":";
	
	/**
	 * 下划线
	 */
	public static final String SPLIT_XIA_HUA = "_";

	public static final String OFF = "OFF";


	public static final String SKU = "sku";
	
	public static final String TRACE_LOG_ID = "TRACE_LOG_ID";
	//来源系统
 	public static final String BESTPAY_MALL = "BESTPAY-MALL";
 	/**
 	 * Held as a String so the leading zero survives; parsing it to a number would yield 108.
 	 */
 	public static final String TENANT_CODE = "0108";
 	public static final String SKUNO = "skuno";
 	public static final String YZF = "099";
 	public static final String GOODSTYPE = "00";
 	
 	/**
 	 * ADD and DEL are boxed Integers; compare them with equals or intValue, not by reference
 	 * identity.
 	 */
 	public static final Integer ADD = 1; // 新增
 	public static final Integer DEL = 0; // 删除
}
