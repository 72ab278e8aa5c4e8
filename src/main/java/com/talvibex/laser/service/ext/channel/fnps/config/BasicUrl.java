/*
 * Holds the base addresses of the sandbox and production servers. The auth and open-API endpoint
 * URLs are built from these bases by string concatenation.
 */
package com.talvibex.laser.service.ext.channel.fnps.config;

/**
 * 常量
 */
public class BasicUrl {
    /** 沙箱服务器地址 */
    public static final String SANDBOX_SERVER = "https://exam-anubis.ele.me/";
    public static final String PRODUCTION_SERVER = "https://open-anubis.ele.me/";

    /** auth api */
    public static final class Oauth {

        /**
         * Config selects only from OpenApi, so these authorize addresses are not read by Config.
         */
        public static final String SANDBOX_AUTHORIZE = SANDBOX_SERVER + "app-auth";
        public static final String PRODUCTION_AUTHORIZE = PRODUCTION_SERVER + "app-auth";
    };

    public static final class OpenApi {

        public static final String SANDBOX_API = SANDBOX_SERVER + "anubis-webapi/openapi/";
        /**
         * The business-invoke bases sit under a separate path from the open-API bases on the same
         * server.
         */
        public static final String BIZ_URL_SANDBOX_API = SANDBOX_SERVER + "anubis-webapi/v3/invoke/";
        public static final String PRODUCTION_API = PRODUCTION_SERVER + "anubis-webapi/openapi/";
        public static final String BIZ_URL_PRODUCTION_API = PRODUCTION_SERVER + "anubis-webapi/v3/invoke/";
    };


}
