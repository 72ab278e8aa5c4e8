/*
 * Declares one shared string constant holding the withdraw module's system code.
 */
package com.talvibex.laser.service.withdraw;

public class WithdrawConstants {
    public static final String SYS_CODE = "cp";
}
