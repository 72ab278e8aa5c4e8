package com.talvibex.laser.service.ext.bus.app.common;

/**订单类型标识
 *
 */
public class OrdrType {
    /**
     * Order type markers compared as plain strings; the values are case-sensitive.
     */
    public static final String AN = "AN";
    public static final String AB = "AB";
}
