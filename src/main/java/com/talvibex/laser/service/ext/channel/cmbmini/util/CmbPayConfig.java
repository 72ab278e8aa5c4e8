/*
 * Holds payment settings as public static, non-final fields: gateway endpoint addresses, a trade
 * key, callback and certificate settings, then a group of signing keys and request parameters. Any
 * code can reassign them at runtime, so every reader sees whatever value was last written.
 */
package com.talvibex.laser.service.ext.channel.cmbmini.util;

public class CmbPayConfig {

    // 统一下单接口地址
    public static String url = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    // 被扫支付
    public static String activeurl = "https://api.mch.weixin.qq.com/pay/micropay";
    // 交易密钥
    public static String key = "YOUR_API_KEY";
    // 回调地址
    public static String notify_url = "notify_url";
    // 下载对账单地址
    @Deprecated
    public static String downloadbillUrl = "https://api.mch.weixin.qq.com/pay/downloadbill";
    // 商户证书存放地址
    public static String CERTFILE_PATH = "certfile_path";
    // 证书密码
    public static String CERTFILE_PWD = "certfile_pwd";
    
    /*支付宝*/
    public static String private_key = "rsa_private_key";
    public static String alipay_public_key = "rsa_public_key";
    public static String sign_type = "MD5";
    public static String pay_key="pay_key";
    /**
     * An absolute, Unix-style directory path, fixed here rather than derived from the runtime
     * environment.
     */
    public static String log_path = "/opt/log/channel/alipaypc";
    public static String input_charset = "utf-8";
    public static String payment_type = "1";
    
    public static String service = "create_direct_pay_by_user";
    
    public static String anti_phishing_key = "";
    public static String exter_invoke_ip = "";
}
