/*
 * Holds the attribute keys shared by the decoder, handler and pipeline setup, plus a few fixed
 * settings.
 */
package com.talvibex.laser.service.adapter.socket.support;

public class Constants {

    public static final String API_PARAM_MAP = "map";

    /**
     * This is the key for the SyncInvokeFuture that ShortDuplexHandler completes.
     */
    public static final String INVOKE_FUTURE = "invokeFuture";

    /**
     * This value and MSG_PARSE_SRV match ClientConfig property names.
     */
    public static final String ROUTER_DIRE = "routerDire";

    public static final String MSG_PARSE_SRV = "msgParseSrv";

    public static final int CONN_TIMEOUT = 10000;

    public static final int READ_TIMEOUT = 30000;
    
    public static final String CUPS_CACHE_NAME = "CUPS";
}
