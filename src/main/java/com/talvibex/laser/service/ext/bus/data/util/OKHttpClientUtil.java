/*
 * Lazily builds one OkHttpClient shared by all callers. It follows redirects, uses 20-second
 * connect, read and write timeouts, and keeps up to 200 idle connections alive for 50 seconds.
 */
package com.talvibex.laser.service.ext.bus.data.util;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * 共享的 OkHttpClient 单例
 *
 */
public class OKHttpClientUtil {

	private static volatile OkHttpClient client=null;

	public static OkHttpClient getOkHttpClirnt(){
		// This is double-checked locking: volatile publishes the built client to other threads, so
		// only the first callers ever lock.
		if(client==null){
			synchronized (OKHttpClientUtil.class) {
				if(client==null){
					client = new OkHttpClient.Builder()
							.followRedirects(true)
							//设置连接超时
							.connectTimeout(20,TimeUnit.SECONDS)
							//设置读取超时
							.readTimeout(20,TimeUnit.SECONDS)
							//设置连接池保活时间点
							.connectionPool(new ConnectionPool(200, 50L, TimeUnit.SECONDS))
							//设置写超时
							.writeTimeout(20,TimeUnit.SECONDS)
							.build();
				}
			}
		}
		return client;
	}





}
