/*
 * Holds the WeChat Pay PC channel settings as public static strings: endpoint URLs, signing keys,
 * certificate path and password, the notify URL, and payment parameters. None of the fields is
 * final, so any code can reassign them at runtime, and every later reader sees the new value.
 * WeChatPayNotify reads sign_type here to decide whether it computes an MD5 signature.
 */
package com.talvibex.laser.service.ext.channel.wechatpaypc.util;

/**
 * <p>
 * 微信配置文件
 * </p>
 */
public class WeChatPayConfig {

    //微信接口地址
    @Deprecated
    public static String url = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    /**
     * 下载对账单的api
     */
    @Deprecated
    public static String downloadbillUrl = "https://api.mch.weixin.qq.com/pay/downloadbill";


    /**
     * 微信支付key
     */
    @Deprecated
    public static String key = "YOUR_WECHAT_PAY_KEY";

    /**
     * 服务器异步通知页面路径
     */
    public static String notify_url  = "notify_url";

    /**
     * 商户证书路径
     */
    public static String CERTFILE_PATH = "certfile_path";

    /**
     * 证书密码
     */
    public static String CERTFILE_PWD = "certfile_pwd";
    /**
     *  RSA私钥
     */
    public static String private_key = "rsa_private_key";

    /**
     *  RSA公钥
     */
    public static String alipay_public_key = "rsa_public_key";

    /**
     * 签名方式
     */
    @Deprecated
    public static String sign_type = "MD5";

    /**
     * MD5签名密钥
     */
    public static String pay_key = "pay_key";

    @Deprecated
    //日志文件目录
    public static String log_path = "/opt/log/channel/alipaypc";

    /**
     * 字符编码格式
     */
    @Deprecated
    public static String input_charset = "utf-8";

    /**
     * 支付类型
     */
    public static String payment_type = "1";

    /**
     * 调用的接口名
     */
    @Deprecated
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
