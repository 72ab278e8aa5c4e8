/*
 * Holds static constants for a merchant id, in both Integer and Long form, plus access, secret,
 * app and private keys, two H5 access endpoints and an API host.
 */
package com.talvibex.laser.service.ext.data.cyy.service.accountInfo;

public class Key {
    public static final Integer ENTID = 58198;
    public static final Long ENTID_lONG = 58198L;
    public static final String ACCESSKEY = "YOUR_ACCESS_KEY";
    public static final String SECRETKEY = "YOUR_SECRET_KEY";
    public static final String APPKEY = "YOUR_APP_KEY";
    public static final String H5_TESTURL = "https://sqt.waimai.test.meituan.com/s/gateway/open/commonaccess/access";
    public static final String H5_URL = "https://m-sqt.meituan.com/open/commonaccess/access";
    public static final String API_HOST = "https://bep-openapi.meituan.com/api/sqt/openapi";
    public static final String PRIVATEKEY = "YOUR_PRIVATE_KEY";

}
