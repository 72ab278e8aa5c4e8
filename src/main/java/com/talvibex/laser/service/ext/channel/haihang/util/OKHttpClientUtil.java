/*
 * Lazily builds one OkHttpClient and returns that same instance to every caller, using
 * double-checked locking on a volatile field. The client follows redirects, uses 20-second
 * connect, read and write timeouts, and keeps up to 200 idle connections alive for 50 seconds
 * each.
 */
package com.talvibex.laser.service.ext.channel.haihang.util;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 *
 * Description: HTTP连接池工具类
 *
 */
public class OKHttpClientUtil {
	
	private static volatile OkHttpClient client = null;
 
	/**
	 *
	 * Description: okhttp客户端,单例模式设置连接池与超时时间
	 *
	 */
	
	
	 public static OkHttpClient getOkHttpClirnt(){    
	        if(client==null){    
	            synchronized (OKHttpClientUtil.class) {    
	                // This second check inside the lock stops a thread that waited on the monitor
	                // from building another client after the first one was set.
	                if(client==null){    
	                	client = new OkHttpClient.Builder()
	        		            .followRedirects(true)
	        		            .connectTimeout(20, TimeUnit.SECONDS)
	        		            .readTimeout(20, TimeUnit.SECONDS)
	        		            .connectionPool(new ConnectionPool(200, 50, TimeUnit.SECONDS))
	        		            .writeTimeout(20,TimeUnit.SECONDS)
	        		            .build();
	                }    
	            }    
	        }    
	        return client;    
	 }    
 
}
