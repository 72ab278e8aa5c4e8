/*
 * Holds payment channel settings as public static strings that other classes read directly:
 * endpoints, signing keys, certificate store entries, merchant fields, charset and log path.
 */
package com.talvibex.laser.service.ext.channel.yl.util;

/**
 * ClassName: BocPayConfig 
 * @Description: 微信支付配置参数
 */
public class BocPayConfig {
	/**
	 * No field is final, so an assignment anywhere changes the value for every later reader in the
	 * same class loader.
	 */
	public static String url = "https://api.mch.weixin.qq.com/pay/unifiedorder";//微信统一下单
	public static String activeurl = "https://api.mch.weixin.qq.com/pay/micropay";//被扫
	public static String key = "YOUR_API_KEY";//key
	public static String notify_url="notify_url";
	public static String CERTFILE_PATH = "certfile_path";//证书路径
	public static String CERTFILE_PWD = "certfile_pwd";//证书密码
	public static String private_key="rsa_private_key";// 商户私钥  RSA建议使用2048位
	public static String alipay_public_key="rsa_public_key";// 支付宝公钥
	public static String sign_type="MD5";//签名方式
	public static String keyStorePath="keyStorePath";//银联带证书的前置配置项
	public static String keyStorePassword="keyStorePassword";//银联带证书的前置配置项
	public static String keyPassword="keyPassword";//银联带证书的前置配置项
	public static String merchantNo="merchantNo";//商户号
	public static String appname="appname";//应用名称
	public static String curCode="curCode";//币种
	public static String log_path="/opt/log/channel/alipaypc";// 日志地址
	public static String input_charset="utf-8";// 字符集
	public static String payment_type="1";// 默认支付方式
	public static String service="create_direct_pay_by_user";// 接口类型
	public static String anti_phishing_key="";// 防钓鱼时间戳
	public static String exter_invoke_ip="";// 客户端的IP地址
	
}
