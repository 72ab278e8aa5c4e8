/*
 * Holds one shared public constant, SYS_CODE, with the value "demo".
 */
package com.talvibex.laser.service.demologin;

public class DemoConstants {
    public static final String SYS_CODE ="demo";
}
