/*
 * Holds shared string constants: a system code and the two return markers, success and error.
 */
package com.talvibex.laser.service.ext.bus.data;

public class ComConstants {
    //系统编码
    public static final String SYS_CODE = "busdataweibo";
    //返回数据
    public static final String success = "success";
    public static final String error = "error";
}
