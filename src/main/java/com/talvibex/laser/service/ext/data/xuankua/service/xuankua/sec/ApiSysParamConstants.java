/*
 * Holds the string keys of the shared system request parameters, such as the signature, its
 * signing method and the app key, as constants.
 */
package com.talvibex.laser.service.ext.data.xuankua.service.xuankua.sec;

public interface ApiSysParamConstants {
    String SIGN = "sign";
    String SIGNMETHOD = "signmethod";
    String APPKEY = "appkey";
    String TIMESTAMP = "timestamp";
    String V = "v";
    String FORMAT = "format";
    String METHOD = "method";
}
