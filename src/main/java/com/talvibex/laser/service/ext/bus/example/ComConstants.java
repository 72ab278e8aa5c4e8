/*
 * Holds the system code string and the success and error status strings.
 */
package com.talvibex.laser.service.ext.bus.example;

public class ComConstants {

    // 系统编码
    public static final String SYS_CODE = "busdata";

    public static final String success = "success";
    public static final String error = "error";
}
