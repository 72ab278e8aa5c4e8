/*
 * Lazily builds one OkHttpClient shared by all callers, using double-checked locking on the class
 * so that only the first caller constructs it.
 */
package com.talvibex.laser.service.ext.channel.yz.util;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * 共享的OkHttpClient单例
 */
public class OKHttpClientUtil {
    /**
     * volatile makes the fully built client visible to threads that read it outside the lock.
     */
    private static volatile OkHttpClient client = null;

    public static OkHttpClient getOkHttpClirnt() {
        if (client == null) {
            synchronized (OKHttpClientUtil.class) {
                // The second check inside the lock stops a thread that was waiting from building
                // another client after the first one finished.
                if (client == null) {
                    // Redirects are followed, the connect, read and write timeouts are 20 seconds
                    // each, and the pool keeps up to 200 idle connections for 50 seconds.
                    client = new OkHttpClient.Builder().
                            followRedirects(true).
                            connectTimeout(20, TimeUnit.SECONDS).
                            readTimeout(20, TimeUnit.SECONDS).
                            connectionPool(new ConnectionPool(200, 50L, TimeUnit.SECONDS)).
                            writeTimeout(20, TimeUnit.SECONDS).
                            build();
                }
            }
        }
        return client;
    }
}
