/*
 * Holds one public constant, the system code string for the bug module.
 */
package com.talvibex.laser.service.bug;

public class BugConstants {
    public static final String SYS_CODE = "qa.BUG";
}
