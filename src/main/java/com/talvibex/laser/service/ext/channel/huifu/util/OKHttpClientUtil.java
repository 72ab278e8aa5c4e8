/*
 * Lazily builds one OkHttpClient with double-checked locking; volatile makes the finished client
 * visible to other threads.
 */
package com.talvibex.laser.service.ext.channel.huifu.util;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class OKHttpClientUtil {

	private static volatile OkHttpClient client = null;

	public static OkHttpClient getOkHttpClirnt() {
		if (client == null) {
			synchronized (OKHttpClientUtil.class) {
				if (client == null) {
					// Keeps up to 200 idle connections for 50 seconds; connect, read and write
					// time out after 20 seconds.
					client = new OkHttpClient.Builder().followRedirects(true)
							.connectTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
							.connectionPool(new ConnectionPool(200, 50, TimeUnit.SECONDS))
							.writeTimeout(20, TimeUnit.SECONDS).build();
				}
			}
		}
		return client;
	}

}
