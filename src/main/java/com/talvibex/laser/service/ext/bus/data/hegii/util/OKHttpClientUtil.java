/*
 * Lazily builds one OkHttpClient shared by every caller. It follows redirects, has 20-second
 * connect, read and write timeouts, and uses a pool that keeps up to 200 idle connections for 50
 * seconds each.
 */
package com.talvibex.laser.service.ext.bus.data.hegii.util;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class OKHttpClientUtil {
    /**
     * Marked volatile so that the double-checked lock in the getter hands other threads a fully
     * built client.
     */
    private static volatile OkHttpClient client = null;

    public static OkHttpClient getOkHttpClirnt() {
        if (client == null) {
            synchronized (OKHttpClientUtil.class) {
                // This second check inside the lock stops two threads that both saw null from each
                // building a client.
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .followRedirects(true)
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .connectionPool(new ConnectionPool(200, 50, TimeUnit.SECONDS))
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
