/*
 * Holds the wallet channel's system and channel codes, both "ylwallet", plus a no-bill message;
 * every service here reports CHANNEL_CODE from getFchannelCode.
 */
package com.talvibex.laser.service.ext.channel.unionpaywallet;

import com.talvibex.laser.service.ext.channel.com.ComConstants;

/**
 * 渠道中心-银联钱包
 */
public class unionpaywalletConstants extends ComConstants {

	
	/**系统编码**/
	public static final String SYS_CODE = "ylwallet";
	
	/**渠道编码**/
	public static String CHANNEL_CODE = "ylwallet";

	public static final String NO_BILL_EXIST = "No Bill Exist";

}
