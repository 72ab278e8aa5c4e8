/*
 * Lazily builds one shared OkHttpClient and returns it to every caller. The client follows
 * redirects, has 20-second connect, read and write timeouts, and uses a pooled connection cache.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.Util;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/*
 *这里使用双重检测锁的方式创建OkHttpClient单例对象 
 */

public class OKHttpClientUtil {

    /**
     * volatile makes the fully built client visible to threads that read it outside the lock.
     */
    private static volatile OkHttpClient client = null;

    public static OkHttpClient getOkHttpClirnt() {

        if (client == null) {

            synchronized (OKHttpClientUtil.class) {
                // The check is repeated under the lock so that two threads passing the first check
                // still build only one client.
                if (client == null) {

                    client = new OkHttpClient.Builder()
                            .followRedirects(true)
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            //允许缓存连接的最大数为200，存活期限是50秒
                            .connectionPool(new ConnectionPool(200, 50, TimeUnit.SECONDS))
                            .writeTimeout(20, TimeUnit.SECONDS).build();

                }
            }

        }

        return client;
    }
}
