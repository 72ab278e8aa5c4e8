package com.talvibex.laser.service.ext.bus.data;

/**
 * Shared constants for the busdata module; SYS_CODE matches the "busdata." prefix that every
 * ApiMethod code in this package begins with.
 */
public class ComConstants {

	public static final String SYS_CODE = "busdata";
	
	public static final String success = "success";
	
	public static final String error = "error";

	// 218_data's U9 bridge works for one tenant, channel and member of its own; no part holds their values: the
	// platform's default tenant (as DistributionConstants), "平台" as the member name the warehouse save gives
	public static final String tenantCode = "00000000";

	public static final String channelCode = "00000000";

	public static final String membercode = "00000000";

	public static final String membername = "平台";

	// the member's user info code 218's EHR employee sync gives; the platform's default as above
	public static final String userinfoCode = "00000000";

	// store types by their names' suffix
	public static final String storeGoodsBtype_t = "t";

	public static final String storeGoodsBtype_d = "d";

	public static final String storeGoodsType_3 = "3";

	public static final String storeGoodsType_4 = "4";

	public static final String storeGoodsType_20 = "20";

	public static final String storeType_1 = "1";

	/**
	 * The time of a request to the OMS, as its "timestamp" parameter: yyyy-MM-dd HH:mm:ss.
	 */
	public static String requestTimestamp() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
	}
}
