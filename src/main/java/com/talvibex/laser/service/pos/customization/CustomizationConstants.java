/*
 * Holds the system code string shared by the POS customization module.
 */
package com.talvibex.laser.service.pos.customization;

public class CustomizationConstants {
    public static final String SYS_CODE = "cut.POS.CUSTOMIZATION";//系统编码
}
