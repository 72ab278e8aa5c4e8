/*
 * Charset names; UTF_8 is the default stringEncoding in ISOMsgDomainConfig.
 */
package com.talvibex.laser.service.protocol.iso8583.constant;

public class StringEncoding {

    public static final String UTF_8 = "UTF-8";

    public static final String GBK = "GBK";
}
