/*
 * Holds this channel's payment settings as public static, non-final fields. Any code can read them
 * or overwrite them at runtime, and a change is seen by every later reader in the same class
 * loader.
 */
package com.talvibex.laser.service.ext.channel.wechataccount.util;

public class CmbPayConfig {

	//统一接口地址
	public static String url = "https://api.mch.weixin.qq.com/pay/unifiedorder";

	//付款码支付地址
	public static String activeurl = "https://api.mch.weixin.qq.com/pay/micropay";

	// 签名串
	public static String key = "YOUR_API_KEY";

	//回调接口
	public static String notify_url = "notify_url";
	
	//对账单下载地址
	@Deprecated
	public static String downloadbillUrl = "https://api.mch.weixin.qq.com/pay/downloadbill";

	public static String CERTFILE_PATH = "certfile_path";

	//证书密码
	public static String CERTFILE_PWD = "certfile_pwd";

		public static String private_key = "rsa_private_key";
		public static String alipay_public_key = "rsa_public_key";
		public static String sign_type = "MD5";
		public static String pay_key = "pay_key";
		public static String log_path = "/opt/log/channel/alipaypc";
		public static String input_charset = "utf-8";
		public static String payment_type = "1";
		public static String service = "create_direct_pay_by_user";
		/**
		 * These two are empty strings rather than null, so readers get a non-null value.
		 */
		public static String anti_phishing_key = "";
		public static String exter_invoke_ip = "";
}
