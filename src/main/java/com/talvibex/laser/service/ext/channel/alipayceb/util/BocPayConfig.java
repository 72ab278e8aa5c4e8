package com.talvibex.laser.service.ext.channel.alipayceb.util;

/**说明：bocpay  支付接口基础配置 */
public class BocPayConfig {
    /** 微信支付  统一下单链接 */
	public static String url = "https://api.mch.weixin.qq.com/pay/unifiedorder";
	/** 微信 刷卡支付  链接   */
	public static String activeurl="https://api.mch.weixin.qq.com/pay/micropay";  
	/** 微信支付 密钥 */
	public static String key = "YOUR_PAY_KEY";
	/** 异步通知地址 */
	public static String notify_url = "notify_url";
	
	/** 证书存放路径 CERTFILE_PATH */
	public static String CERTFILE_PATH = "certfile_path";
	/** 证书密码 CERTFILE_PWD */
	public static String CERTFILE_PWD = "certfile_pwd";
	
	
	
	/** 支付宝私钥 */
	public static String private_key = "rsa_private_key";
	/** 支付宝公钥 */
	public static String alipay_public_key = "rsa_public_key";
	
	/** 签名类型sign_type */
	public static String sign_type = "MD5";
	
	/** 密钥库路径 */
	public static String keyStorePath = "keyStorePath";
	/** 密钥库密码 */
	public static String keyStorePassword = "keyStorePassword";
	/** 私钥密码 */
	public static String keyPassword = "keyPassword";
	/** 商户号 */
	public static String merchantNo = "merchantNo";
	/** 应用名称 */
	public static String appname = "appname";
	/** 币种 */
	public static String curCode = "curCode";
	
	/** 日志地址 */
	public static String log_path = "/opt/log/channel/alipaypc";
	/** 字符编码格式 */
	public static String input_charset = "utf-8";
	/** 支付类型 */
	public static String payment_type = "1";
	/** 调用的接口名 */
	public static String service = "create_direct_pay_by_user";
	/** 防钓鱼时间戳 */
	public static String anti_phishing_key = "";
	/** 客户端的IP地址 */
	public static String exter_invoke_ip = "";
	
	
}
