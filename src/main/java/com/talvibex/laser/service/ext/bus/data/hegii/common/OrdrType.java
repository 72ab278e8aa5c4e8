/*
 * Holds two string constants, AN and AB, each equal to its own name.
 */
package com.talvibex.laser.service.ext.bus.data.hegii.common;

public class OrdrType {

    public static final String AN = "AN";
    public static final String AB = "AB";
}
