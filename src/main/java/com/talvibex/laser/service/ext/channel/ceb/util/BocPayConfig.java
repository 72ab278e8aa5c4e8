/*
 * Holds this payment channel's settings as public static String fields that other code reads
 * directly; none is final, so any caller can reassign one at runtime and all later readers see the
 * change.
 */
package com.talvibex.laser.service.ext.channel.ceb.util;

public class BocPayConfig {
	//接口地址
	public static String url = "https://api.mch.weixin.qq.com/pay/unifiedorder";
	
	/**
	 * Kept separate from url, so changing one endpoint leaves the other untouched.
	 */
	public static String activeurl = "https://api.mch.weixin.qq.com/pay/micropay";
	
	//秘钥
	public static String key = "YOUR_API_KEY";

	//回调URL   
	public static String notify_url = "notify_url";
	// 证书文件地址
	public static String CERTFILE_PATH = "certfile_path";
	// 证书密码
	public static String CERTFILE_PWD = "certfile_pwd";
	//私钥
	public static String private_key = "rsa_private_key";
	//公钥
	public static String alipay_public_key="rsa_public_key";
	//签名类型
	public static String sign_type="MD5";
	/**
	 * Key store settings held as plain strings; nothing here checks the path or passwords.
	 */
	public static String keyStorePath="keyStorePath";
	public static String keyStorePassword="keyStorePassword";
	public static String keyPassword="keyPassword";
	public static String merchantNo="merchantNo";
	public static String appname="appname";
	public static String curCode = "curCode";
	
	// 字符编码格式
	public static String input_charset = "utf-8";
	
	// 防钓鱼时间戳
	public static String anti_phishing_key = "";
	
	// 客户端的IP地址 非局域网的外网IP地址，如：203.0.113.1
	public static String exter_invoke_ip = "";

	// 日志记录目录
	public static String log_path = "/opt/log/channel/alipaypc";
	
	public static String payment_type = "1";
	
	public static String service = "create_direct_pay_by_user";
	
}
