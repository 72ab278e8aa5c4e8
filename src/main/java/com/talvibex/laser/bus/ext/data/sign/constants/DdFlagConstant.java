/*
 * Names the dictionary type and the keys under it that store the e-signature settings. These cover
 * the app credentials, server site, open ID, callback address, user ID and initiator member.
 */
package com.talvibex.laser.bus.ext.data.sign.constants;

public class DdFlagConstant {

    /**
     * 字典类型：法大大配置
     */
    public static final String FASC = "FASC";

    /**
     * 字典配置key：法大大AppID
     */
    public static final String FASC_APP_ID = "FASC_APP_ID";

    /**
     * 字典配置key：法大大AppSecret
     */
    public static final String FASC_APP_SECRET = "FASC_APP_SECRET";

    /**
     * 字典配置key：法大大服务站点
     */
    public static final String FASC_SERVER_URL = "FASC_SERVER_URL";

    /**
     * 字典配置key：法大大OpenID
     */
    public static final String FASC_OPEN_ID = "FASC_OPEN_ID";

    /**
     * 字典配置key:法大大回调地址
     */
    public static final String FASC_CALLBACK_URL = "FASC_CALLBACK_URL";

    /**
     * 字典配置key:法大大ID（FASC中创建的用户分配的ID）
     */
    public static final String FASC_FDD_ID = "FASC_FDD_ID";

    /**
     * 字典配置key:法大大企业发起人用户编码
     */
    public static final String FASC_INITIATOR_MEMBER_ID = "FASC_INITIATOR_MEMBER_ID";

    /**
     * Lookups must use this literal exactly as written, including its case and hyphen.
     */
    public static final String DD_FLAG_SETTING_KEY = "DdFalgSetting-key";

}
