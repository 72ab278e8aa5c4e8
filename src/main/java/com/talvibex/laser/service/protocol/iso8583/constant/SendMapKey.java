/*
 * Map keys kept as compile-time constants; callers inline them, so changing a value requires
 * recompiling every user.
 */
package com.talvibex.laser.service.protocol.iso8583.constant;

/**
 * MAP中存放消息的key
 * 
 *
 */ 
public class SendMapKey {
    public final static String SEND_MAP = "map";

    public final static String SEND_TXN = "txnMsg";

    public final static String SEND_MNG = "mngMsg";

    public final static String READ_BEAN = "readBean";
}
