package com.talvibex.laser.html.payment.constans;

/**
 * 渠道公共常量
 */
public class ChannelConfig {

    /**
     * 支付宝授权跳转URL
     */
    public static final String ALIPAY_AUTH_URL = "https://openauth.alipay.com/oauth2/publicAppAuthorize.htm?";

    /**
     * 微信授权跳转URL
     */
    public static final String WECHAT_AUTH_URL = "https://open.weixin.qq.com/connect/oauth2/authorize?";
}
