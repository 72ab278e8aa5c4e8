/*
 * Holds two string constants, AN and AB, each set to its own name.
 */
package com.talvibex.laser.service.ext.bus.example.common;

public class OrdrType {

    public static final String AN = "AN";

    public static final String AB = "AB";

}
