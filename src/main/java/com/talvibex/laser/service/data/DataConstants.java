/*
 * Holds the fixed system code string shared by this data module.
 */
package com.talvibex.laser.service.data;

public class DataConstants {

    public static final String SYS_CODE = "da";
}
