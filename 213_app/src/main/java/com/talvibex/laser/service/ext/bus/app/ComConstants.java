/*
 * Holds shared string constants: the system code "app" and the "success" and "error" markers.
 */
package com.talvibex.laser.service.ext.bus.app;

public class ComConstants {
    public static final String SYS_CODE = "app";

    public static final String success = "success";

    public static final String error = "error";
}
