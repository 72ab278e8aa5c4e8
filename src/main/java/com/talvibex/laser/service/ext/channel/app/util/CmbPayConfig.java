/*
 * Holds payment settings as public static String fields: gateway URLs, signing key, certificate
 * settings, charset and request parameters. None is final, so any code can reassign one at runtime
 * and every later reader sees the new value.
 */
package com.talvibex.laser.service.ext.channel.app.util;

public class CmbPayConfig {
	
	public static String url = "https://api.mch.weixin.qq.com/pay/unifiedorder";
	
	/**
	 * Same host as url, but the micropay path instead of unifiedorder.
	 */
	public static String activeurl = "https://api.mch.weixin.qq.com/pay/micropay";

	/**
	 * Since the field is not final, a real key can be assigned at startup instead of being
	 * compiled in.
	 */
	public static String key = "YOUR_PAY_KEY";
	//支付回调地址
	public static String notify_url = "notify_url";

	@Deprecated
	public static String downloadbillUrl ="https://api.mch.weixin.qq.com/pay/downloadbill";
	
	//<!--证书路径-->
	public static String CERTFILE_PATH = "certfile_path";
	
	//<!--证书的密码-->
	public static String CERTFILE_PWD = "certfile_pwd";

    // 商户的私钥
    public static String private_key = "rsa_private_key";

    // 支付宝的公钥
    public static String alipay_public_key = "rsa_public_key";
    
    // 签名方式
    public static String sign_type = "MD5";
    
    //密钥
    public static String pay_key = "pay_key";

    // 日志路径
    public static String log_path = "/opt/log/channel/alipaypc";

    // 字符编码格式
    public static String input_charset = "utf-8";
    
    //支付类型
    public static String payment_type = "1";
    
    //调用的接口名
    public static String service = "create_direct_pay_by_user";
    
    //防钓鱼时间戳
    public static String anti_phishing_key = "";

    //客户端的IP地址
    public static String exter_invoke_ip = "";

}
