/*
 * Exposes one public string constant, SYS_CODE, and no other members.
 */
package com.talvibex.laser.service.random;

public class RandomConstants {

    public static final String SYS_CODE = "rd.RANDOM";
}
