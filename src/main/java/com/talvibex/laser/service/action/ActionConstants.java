/*
 * Holds the string code that identifies this action system.
 */
package com.talvibex.laser.service.action;

public class ActionConstants {
    /**
     * 系统标识
     */
    public static final String SYS_CODE = "ac";
}
