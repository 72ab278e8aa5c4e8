/*
 * Static settings for the test channel's RSA signing. private_key and alipay_public_key hold the
 * names of config-map entries, not key material; ChannelSignServiceImpl looks up the signing key
 * by private_key. None of the fields are final.
 */
package com.talvibex.laser.service.ext.channel.test.util;

public class AlipayConfig {

    // 合作身份者ID
    public static String partner = "partner";

    // 商户私钥在配置中的键名
    public static String private_key = "rsa_private_key";

    // 支付宝公钥在配置中的键名
    public static String alipay_public_key = "rsa_public_key";

    // 字符编码格式 目前支持utf-8
    public static String input_charset = "utf-8";

    // 签名方式 不需修改
    public static String sign_type = "RSA";

    //调试用，创建TXT日志文件夹路径
    public static String log_path = "/opt/log/channel/alipaypc";

    //付款类型
    public static String payment_type = "1";
    // 调用的接口名，无需修改
    public static String service = "create_direct_pay_by_user";

    //防钓鱼时间戳
    public static String anti_phishing_key = "";
    //客户端的IP地址
    public static String exter_invoke_ip = "";
}
