/*
 * Holds the shared system code, the default tenant id, cache key names for channel API,
 * response-parse and config data, and the success return code.
 */
package com.talvibex.laser.service.ext.channel.com;

/**
 * SYS_CODE matches the cmc prefix of every ApiMethod code in the channel API interfaces.
 */
public class ComConstants {
	/*----------------系统code----------------*/
	/** 系统code */
	public static final String SYS_CODE = "cmc";
	/** 系统默认id */
	public static final String TENANT_DEF = "00000000";
	/*----------------系统缓存常量----------------*/
	/** 渠道api信息 **/
	public static final String CACHE_KEY_API="Fchannel_api";
	/** 渠道返回解析api **/
	public static final String CACHE_KEY_APIRES="Fchannel_apires";
	/** 渠道解析方法名 **/
	public static final String CACHE_KEY_PARSE="Fchannel_parse_pro";
	/** 渠道配置**/
	public static final String CACHE_KEY_CONFIG="Fchannel_config";
	/** 渠道配置参数**/
	public static final String CACHE_KEY_APIPARAM="Fchannel_apiparam";
	
	
	/*----------------返回code----------------*/
	public static final String DEBIT_SUCCESS = "SUCCESS";

	
}
