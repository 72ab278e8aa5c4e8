/*
 * Constants for the fxg channel: the system code used as a log-key prefix, the channel code and a
 * failure marker.
 */
package com.talvibex.laser.service.ext.channel.fxg;

import com.talvibex.laser.service.ext.channel.discom.ComConstants;

public class FxgConstants  extends ComConstants {
	public static final String SYS_CODE = "fxg";
	/* 渠道编号 */
	public static String channelCode = "douyin";
	
	/**
	 * The plain-string result the send service returns when inputs are missing or an SDK call
	 * fails.
	 */
	public static final String DEBIT_ERROR = "ERROR";
	/*抖音发票平台用户标识*/
	public static final String DOUYIN_INV_USERINV_KEY = "douyinInvCode";
	public static final String DOUYIN_GOODS_WHITE = "DOUYIN_GOODS_WHITE";

}
