/*
 * Holds static defaults for the Alipay PC channel, such as the gateway URL, charset, signing type
 * and service name. Some fields hold key names, such as "rsa_private_key", used to look values up
 * in a config map.
 */
package com.talvibex.laser.service.ext.channel.alipaypc.util;

/**
 * Fields are public and not final, so any code can reassign them at run time.
 */
public class AlipayConfig {
    //合作身份者ID
    public static String partner = "partner";

    //支付宝网关地址
    public static String url = "https://openapi.alipay.com/gateway.do";

    // 商户的私钥
    public static String private_key = "rsa_private_key";

    // 支付宝的公钥
    public static String alipay_public_key = "rsa_public_key";

    //签名方式
    public static String sign_type = "RSA";

    // 调试用，创建TXT日志文件夹路径
    public static String log_path = "/opt/log/channel/alipaypc";

    // 字符编码格式
    public static String input_charset = "utf-8";

    // 支付类型
    public static String payment_type = "1";
    
    // 调用的接口名 即: create_direct_pay_by_user
    public static String service = "create_direct_pay_by_user";

    // 防钓鱼时间戳
    public static String anti_phishing_key = "";

    // 客户端的IP地址
    public static String exter_invoke_ip = "";
    
    
}
