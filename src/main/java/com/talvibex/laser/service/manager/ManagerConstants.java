/*
 * Declares SYS_CODE, a fixed system code string shared as a public constant.
 */
package com.talvibex.laser.service.manager;

public class ManagerConstants {
    public static final String SYS_CODE = "mu.MANAGER";

}
