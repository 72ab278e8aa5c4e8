/*
 * Holds a single shared system-code string constant for this package.
 */
package com.talvibex.laser.service.pos.baseinfo;

public class BaseinfoConstants {
    public static final String SYS_CODE = "pb.POS.BASEINFO";
}
