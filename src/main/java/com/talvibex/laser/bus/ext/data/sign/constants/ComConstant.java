/*
 * Holds the system code string shared by this signing module.
 */
package com.talvibex.laser.bus.ext.data.sign.constants;

public class ComConstant {

    /**
     * 系统编码
     */
    public static final String SYS_CODE = "datasign";

}
