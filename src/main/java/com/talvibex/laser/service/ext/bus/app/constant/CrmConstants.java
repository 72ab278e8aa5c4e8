/*
 * Holds one shared String constant, a colon-separated key, for other code to reference.
 */
package com.talvibex.laser.service.ext.bus.app.constant;

public class CrmConstants {

    public static final String            MQ_DEVICE_QUERY                = "message:mq:device:query";

}
