/*
 * Holds one shared constant, the system code string.
 */
package com.talvibex.laser.service.recruit;

public final class RecruitConstants {
    
    public final static String SYS_CODE = "rec";
}
