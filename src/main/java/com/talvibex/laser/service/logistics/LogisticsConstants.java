/*
 * Groups the logistics module's shared literal values as public static fields: a system code,
 * trace-state codes, courier organisation codes, API and config keys, freight rule types and a few
 * key strings. State codes are boxed Integers, while the rule types and the data state are
 * Strings, so callers must match the type when comparing.
 */
package com.talvibex.laser.service.logistics;

public class LogisticsConstants {
	
	/**
	 * This is the only field declared final, so it is the only one the compiler stops from being
	 * reassigned.
	 */
	public static final String SYS_CODE = "wl.LOGISTICS";
	
	//跟踪数据状态
	public static Integer TRACE_DATA_STATE_0=0;
	/**
	 * These are boxed Integers, so compare them with equals. DATA_STATE below is the String "0",
	 * which means DATA_STATE.equals(TRACE_DATA_STATE_0) is false.
	 */
	public static Integer TRACE_DATA_STATE_1=1;
	public static Integer TRACE_DATA_STATE_2=2;
	public static Integer TRACE_DATA_STATE_3=3;
	
	// 快递机构接口调用类型
	public static String EXPORG_API_APITYPE_QUERY = "1";
	
	//快递机构配置key expressCompany 快递公司配置
	public static String EXPORG_CONFIG_KEY_EXPRESSCOMPANY= "expressCompany";

	//快递机构配置key expressId 快递单号配置
	public static String EXPORG_CONFIG_KEY_EXPRESSID= "expressId";
	
	// kdniao 代码
	public static String EXPORG_CODE_KDNIAO = "kdniao";
	
	// kdniao 快递信息接口的apicode
	public static String EXPORG_API_CODE = "kdniao.kdniao.adapter.queryExpressInfo";
	
	// kuaidi100 代码
	public static String EXPORG_CODE_KUAIDI100 = "kuaid100";
	
	//快递机构配置key appkey
	public static String EXPORG_CONFIG_KEY_APPKEY= "AppKey";
	
	//快递机构配置key ebusinessID
	public static String EXPORG_CONFIG_KEY_EBUSINESSID= "EBusinessID";
	

	/**
     *kuaidi100状态
     */
	//跟踪状态
	public static Integer KUAIDI100_TRACE_STATE_0=0;
	//在途中
	public static Integer kuaidi100_trace_state_1=1;
	//派件中
	public static Integer kuaidi100_trace_state_2=2;
	//已退收
	public static Integer kuaidi100_trace_state_3=3;
	//派送失败
	public static Integer kuaidi100_trace_state_4=4;
	//派件中
	public static Integer kuaidi100_trace_state_5=5;
	//发件人已取消
	public static Integer kuaidi100_trace_state_6=6;
	
	//计费规则 0：只计算首重 
	public static String FREIGHT_TEM_TYPE_0= "0";
	//1：固定续重
	public static String FREIGHT_TEM_TYPE_1= "1";
	//2：按区间
	public static String FREIGHT_TEM_TYPE_2= "2";
	//3：阶梯重量和区间价格
	public static String FREIGHT_TEM_TYPE_3= "3";
	
	//正常状态
	public static String DATA_STATE = "0";
	
	/**
	 * Kept as the String "1000", so arithmetic needs a parse first, for example new
	 * BigDecimal(KG).
	 */
	public static String KG = "1000";
	
	/**
	 * These are plain lowercase strings equal to their own names; for example, LAT1 holds "lat1".
	 */
	public static String LAT1 = "lat1";
	public static String LNG1 = "lng1";
	public static String LAT2 = "lat2";
	public static String LNG2 = "lng2";
	public static String DISTANCE = "distance";
	
	/**
	 * Both values are Strings. TENANTCODE keeps its eight zero characters only as text, since
	 * parsing it as a number gives 0.
	 */
	public static String APPMANAGEICODE ="9";
	public static String TENANTCODE ="00000000";
	
}
