/*
 * Lazily builds one shared OkHttpClient with redirects followed and 20-second connect, read and
 * write timeouts.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.util;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

public class OKHttpClientUtil {

	/**
	 * volatile lets threads skipping the lock see a fully built client.
	 */
	private static volatile OkHttpClient client = null;

	/**
	 * 完全单例模式
	 */
	public static OkHttpClient getOkHttpClirnt(){
		if (client ==null){
			synchronized (OKHttpClientUtil.class){
				// Rechecked under the lock so racing threads build only one client.
				if (client ==null){
					client = new OkHttpClient.Builder()
							//设置是否允许重定向
							.followRedirects(true)
							//连接超时
							.connectTimeout(20, TimeUnit.SECONDS)
							//读取超时
							.readTimeout(20,TimeUnit.SECONDS)
							//最大进行空闲
							.connectionPool(new ConnectionPool(200,50,TimeUnit.SECONDS))
							//写入超时
							.writeTimeout(20,TimeUnit.SECONDS)
							//构建一个实例
							.build();
				}
			}
		}
		return client;
	}

}
