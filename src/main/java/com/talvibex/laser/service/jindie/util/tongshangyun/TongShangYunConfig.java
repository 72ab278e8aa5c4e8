/*
 * Holds parameter names and fixed values for client settings and request fields as public static,
 * non-final strings, so any code can reassign them. Most name constants hold text equal to their
 * own field name, such as appId holding "appId". OK, resultOK, isAuth_true and identityType_1
 * instead hold values to compare against.
 */
package com.talvibex.laser.service.jindie.util.tongshangyun;

public  class TongShangYunConfig {
    public static String OK = "OK";
    /**
     * Held as text, so it is compared with equals against a string code, not a number.
     */
    public static String resultOK = "10000";
    public static String method = "method";
    public static String privateKeyPath = "privateKeyPath";
    public static String tlPublicKey = "tlPublicKey";
    public static String pwd = "pwd";
    public static String appId = "appId";
    public static String format = "format";
    public static String charset = "charset";
    public static String signType = "signType";
    public static String version = "version";
    public static String notifyUrl = "notifyUrl";
    public static String secretKey = "secretKey";
    public static String url = "url";
    public static String bizUserId = "bizUserId";
    public static String dateStart = "dateStart";
    public static String dateEnd = "dateEnd";
    public static String startPosition = "startPosition";
    public static String queryNum = "queryNum";
    public static String memberType = "memberType";
    public static String source = "source";
    public static String verificationCodeType = "verificationCodeType";
    public static String verificationCode = "verificationCode";
    public static String phone = "phone";
    public static String cardNo = "cardNo";
    public static String isAuth = "isAuth";
    /**
     * This is the text "true", not a boolean.
     */
    public static String isAuth_true = "true";
    public static String name = "name";
    public static String identityType = "identityType";
    public static String identityType_1 = "1";
    public static String identityNo = "identityNo";
    public static String backUrl = "backUrl";
    public static String jumpUrl = "jumpUrl";
    public static String picType = "picType";
    public static String picture = "picture";
    public static String ocrComparisonResultBackUrl = "ocrComparisonResultBackUrl";
    /**
     * Marked deprecated, so the compiler warns at each use.
     */
    @Deprecated
    public static String downloadbillUrl = "https://api.mch.weixin.qq.com/pay/downloadbill";
}
