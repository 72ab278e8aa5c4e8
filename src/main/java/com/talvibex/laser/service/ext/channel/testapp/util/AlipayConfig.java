package com.talvibex.laser.service.ext.channel.testapp.util;

/* *
 *类名：AlipayConfig
 *功能：基础配置类
 *详细：设置帐户有关信息及返回路径
 */
public class AlipayConfig {
	
	 // 合作身份者ID
	public static String partner = "partner";
	
	// 商户的私钥
	public static String private_key = "rsa_private_key";
	
	// 支付宝的公钥
	public static String alipay_public_key = "rsa_public_key";
	
	// 签名方式
	public static String sign_type = "RSA";
		
	// 日志文件夹路径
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
