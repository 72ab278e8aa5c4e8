/*
 * Holds the fixed strings for logging in through the nanwang channel: the system and channel code,
 * the SUCCESS and ERROR markers for mini-program calls, the OAuth authorization-code parameters
 * (response type, scope, grant type) and the relative paths of the authorize, token and
 * customer-info endpoints.
 */
package com.talvibex.laser.service.ext.channel.nanwang.login;

public class NanwangConstants {

    public static final String SYS_CODE = "nanwang";

    /**
     * Unlike SYS_CODE this is neither final nor constant, so any code can reassign it and every
     * reader then sees the new value.
     */
    public static String channelCode = "nanwang";

    /** 小程序调用成功 */
    public static final String MINI_SUCCESS = "SUCCESS";

    /** 小程序调用失败 */
    public static final String MINI_ERROR = "ERROR";

    /** 没有用户的信息 */
    public static final String NO_USER="未匹配到用户信息";

    /** 固定：申请授权码，填写：code  */
    public static final String RESPONSE_TYPE = "code";

    /** 申请scope，固定：read  */
    public static final String SCOPE = "read";

    /** 授权码授权,authorization_code  */
    public static final String GRANT_TYPE = "authorization_code";

    /**CSG接口白名单的特殊处理  */
    public static final String SSO_TYPE = "csgSso";

    /** 授权码 */
    public static final String AUTHORIZE_METHOD = "/ucs/ma/ucc/oauth/authorize";

    /** 申请用户授权的token */
    public static final String ACCESS_TOKEN_METHOD = "/ucs/ma/ucc/oauth/token";

    /** 获取用户信息 */
    public static final String GETCUSTINFO_METHOD = "/ucs/ma/ucc/oauth/getCustInfo";

}
