package com.talvibex.laser.service.mcompany;

/**
 * <p>
 * Title:McompanyConstants
 * </p>
 * <p>
 * Description: 常量类
 * </p>
 */
public class McompanyConstants {

    /** SYS_CODE */
    public static final String SYS_CODE = "om.POS.BASEINFO";
}
