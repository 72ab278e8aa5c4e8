/*
 * Holds the system code "cs", the same prefix that the consult service's API method codes carry.
 */
package com.talvibex.laser.service.consult;

public class ConsultConstants {
    /**
     * 系统常量
     */
    public static final String SYS_CODE = "cs";
}
