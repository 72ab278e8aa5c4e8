/*
 * Holds settings for a payment channel as public static strings: gateway endpoints, the API key
 * and signature type, certificate and key locations, a log path, a character set and fixed request
 * values. There are no methods; other code reads the fields directly and can reassign them.
 */
package com.talvibex.laser.service.ext.channel.cmbweb.util;

public class CmbPayConfig {
	
	// 统一下单
	public static String url = "https://api.mch.weixin.qq.com/pay/unifiedorder";
	// 主动支付("付款码支付")
	public static String activeurl = "https://api.mch.weixin.qq.com/pay/micropay";
	/**
	 * Like every field here it is static and not final, so a new value set at runtime is seen by
	 * every reader in the same class loader.
	 */
	public static String key = "YOUR_API_KEY";
	// 支付后回调地址
	public static String notify_url = "notify_url";
	// 付款明细
	@Deprecated
	public static String downloadbillUrl = "https://api.mch.weixin.qq.com/pay/downloadbill";
	// 证书地址
	public static String CERTFILE_PATH = "certfile_path";
	// 证书密码
	public static String CERTFILE_PWD = "certfile_pwd";
	// 私钥 pkcs8 密钥，RSA2,或者RSA
	public static String private_key = "rsa_private_key";
	// 支付宝公钥RSA2,或者RSA
	public static String alipay_public_key = "rsa_public_key";
	// 签名类型
	public static String sign_type = "MD5";
	// radar 公钥文件路径
	public static String pay_key = "pay_key";
	
	// 日志路径
	public static String log_path = "/opt/log/channel/alipaypc";

	// 字符编码格式
	public static String input_charset = "utf-8";
	// 支付类型 ，无需修改
	public static String payment_type = "1";
	 // 调用的接口名，无需修改
	 public static String service = "create_direct_pay_by_user";
	 // 防钓鱼时间戳
	 public static String anti_phishing_key = "";
	 // 客户端的IP地址
	 public static String exter_invoke_ip = "";
}
