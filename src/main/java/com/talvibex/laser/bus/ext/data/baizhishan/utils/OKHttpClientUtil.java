/*
 * Lazily builds one shared OkHttpClient and hands the same instance to every caller. The client
 * follows redirects, has 20-second connect, read and write timeouts, and keeps up to 200 idle
 * connections for 50 seconds.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.utils;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class OKHttpClientUtil {

    //1个http连接池，其实就是线程安全，防止重复创建
    private static volatile OkHttpClient client = null;


    public static OkHttpClient getOkHttpClirnt(){

        // This is double-checked locking: the volatile field lets readers skip the lock once the
        // client exists, and the second check stops two threads from both building it.
        if(client==null){
            synchronized (OKHttpClientUtil.class){
                if(client==null) {
                    client = new OkHttpClient.Builder()
                            .followRedirects(true)
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            //连接池最大空闲连接数200，空闲连接保持50秒

                            .connectionPool(new ConnectionPool(200, 50, TimeUnit.SECONDS))
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .build();
                }
            }
        }

        return client;
    }


}
