/*
 * Holds merchant payment settings as public static, non-final String fields shared process-wide:
 * gateway URLs, signing key and type, certificate and keystore locations and passwords, merchant
 * number, currency, log directory, charset and fixed request parameters. None of the fields are
 * final, so any caller can reassign them and every later reader sees the change.
 */
package com.talvibex.laser.service.ext.channel.alipayyl.util;

/**
 * 商户相关资料
 */
public class BocPayConfig {
	
	/**
	 * 支付接口提交地址：微信支付统一下单
	 */
	public static String url = "https://api.mch.weixin.qq.com/pay/unifiedorder";
	
	/**
	 * Micropay endpoint on the same API host as url; the two are separate fields, so changing one
	 * does not change the other.
	 */
	public static String activeurl = "https://api.mch.weixin.qq.com/pay/micropay";
	/**
	 * 验签KEY
	 */
	public static String key = "YOUR_SIGN_KEY";

	/**
	 * 通知地址
	 */
	public static String notify_url = "notify_url";
	
	/**
	 * p12证书的位置，可以指定绝对路径，也可以指定相对路径。
	 */
	public static String CERTFILE_PATH   = "certfile_path";
	/**
	 * p12证书的密码
	 */
	public static String CERTFILE_PWD    = "certfile_pwd";
	
	/**
	 * 商户的私钥
	 */
	public static String private_key     = "rsa_private_key";
	
	/**
	 * 公钥
	 */
	public static String alipay_public_key = "rsa_public_key";
	
	/**
	 * 签名方式
	 */
	public static String sign_type = "MD5";
	
	/**
	 * SSL证书/keyStorePath）
	 */
	public static String keyStorePath = "keyStorePath";
	
	/**
	 *（SSL证书/keyStorePassword）
	 */
	public static String keyStorePassword = "keyStorePassword";
	
	/**
	 *（SSL证书/keyPassword）
	 */
	public static String keyPassword = "keyPassword";
	
	
	/**
	 * 商户号（SSL证书/merchantNo）
	 */
	public static String merchantNo = "merchantNo";
	
	/**
	 * 渠道名称 非必填
	 */	
	public static String appname = "appname";
	
	/**
	 * 交易币种
	 */
	public static String curCode="curCode";
	

	
	/**
	 * 日志记录目录
	 */
	public static String log_path = "/opt/log/channel/alipaypc";

	/*
	 * 字符编码格式
	 */
	public static String input_charset = "utf-8";

	/**
	 * 支付类型 ，无需修改
	 */
	public static String payment_type = "1";

	/**
	 * 调用的接口名，无需修改
	 */
	public static String service = "create_direct_pay_by_user";

	/**
	 * 防钓鱼时间戳
	 */
	public static String anti_phishing_key = "";

	/**
	 * 客户端的IP地址
	 */
	public static String exter_invoke_ip = "";

}
