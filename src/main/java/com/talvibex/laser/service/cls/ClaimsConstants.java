/*
 * Holds the system code string shared by the claims module.
 */
package com.talvibex.laser.service.cls;

/**
 * 理赔常量
 *
 */
public class ClaimsConstants {
    public static final String SYS_CODE = "cls";

}
