/*
 * Gateway endpoints, key and certificate settings, merchant fields and request defaults, held as
 * public static strings. None are final, so any code can reassign them at runtime, and every later
 * reader sees the new value.
 */
package com.talvibex.laser.service.ext.channel.boc.util;

public class BocPayConfig {

    /**
     * Payment gateway endpoint; activeurl below points to a second endpoint on the same host.
     */
    public static String url = "https://api.mch.weixin.qq.com/pay/unifiedorder"; // 网关
	public static String activeurl = "https://api.mch.weixin.qq.com/pay/micropay";
	public static String key = "YOUR_API_KEY";
	public static String notify_url = "notify_url";
	public static String CERTFILE_PATH = "certfile_path";
	public static String CERTFILE_PWD = "certfile_pwd";

	public static String private_key = "rsa_private_key";
	
	// 支付宝的公钥
	public static String alipay_public_key = "rsa_public_key";
	
	// 签名方式
	public static String sign_type = "MD5";
	
	/**
	 * Keystore location, with its password and the key password on the next two fields.
	 */
	public static String keyStorePath = "keyStorePath";
	
	public static String keyStorePassword = "keyStorePassword";
	public static String keyPassword = "keyPassword";

	//商户编号
	public static String merchantNo = "merchantNo";
	
	public static String appname ="appname";


	public static String curCode ="curCode";
	
	// 日志记录目录
	public static String log_path = "/opt/log/channel/alipaypc";

	
	// 字符编码格式
	public static String input_charset = "utf-8";
	
	// 支付类型
	public static String payment_type = "1";

	public static String service = "create_direct_pay_by_user";
	
	public static String anti_phishing_key = ""; // 防钓鱼时间戳
	
	public static String exter_invoke_ip = ""; // 客户端的IP地址
	
}
