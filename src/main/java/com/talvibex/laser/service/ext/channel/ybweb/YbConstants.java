/*
 * Holds the fixed values for the ybH5 payment channel: merchant and key settings, the channel
 * code, status flags, a session id, the cashier URL and the relative API paths. Of these, the
 * refund service posts to FULL_SETTLE and REFUND_API and every service reports channelCode.
 */
package com.talvibex.laser.service.ext.channel.ybweb;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

import java.util.UUID;

public class YbConstants extends ComConstants {
	
	//商户编号
	public static final String MERCHANT_NO="YOUR_MERCHANT_NO";
	//开发者应用的 AppKey
	public static final String APP_KEY="YOUR_APP_KEY";
	//私钥，平台应用私钥
	public static final String PRI_KEY="YOUR_PRIVATE_KEY";
	//对称 key,平台给
	public static final String HMAC_KEY="YOUR_HMAC_KEY";
	//子账号
	public static final String SUB_MERCHANT_NO="YOUR_SUB_MERCHANT_NO";
	
	public static final String SYS_CODE = "ybH5";
	/**
	 * Unlike SYS_CODE this field is not final, and each getFchannelCode in these services returns
	 * it, so reassigning it changes the code they all report.
	 */
	public static String channelCode = "ybH5";//通道编码
	
	public static final String MINI_SUCCESS = "SUCCESS"; //状态成功标识
	public static final String MINI_ERROR = "ERROR"; //状态失败标识
	
	/**
	 * Generated once when the class loads, so the value stays the same for the life of the JVM and
	 * is shared by every caller.
	 */
	public static final String SESSION_ID = UUID.randomUUID().toString();
	//收银台地址
	public static final String CASHIER_URL = "https://cash.yeepay.com/cashier/std";
	// 商户下单
	public static final String TRADE_ORDER_API = "/rest/v1.0/sys/trade/order";

    // 支付订单查询
    public static final String ORDER_QUERY_API = "/rest/v1.0/sys/trade/orderquery";

    // 全额结算
    public static final String FULL_SETTLE = "/rest/v1.0/sys/trade/fullsettle";
    // 发起退款
    public static final String REFUND_API = "/rest/v1.0/sys/trade/refund";

    public static final String REFUND_QUERY_API = "/rest/v1.0/sys/trade/refundquery";
}
