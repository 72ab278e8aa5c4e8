/*
 * Signs and sends JSON POST and plain GET requests over the shared OkHttpClient from
 * OKHttpClientUtil. Each call builds a SHA-1 token from the secret key, a fresh timestamp and the
 * interface path, plus the JSON body for POST. It then sends token, accesskey and timestamp as
 * request headers. The response body comes back as a string, or as null when the call throws
 * IOException.
 */
package com.talvibex.laser.service.ext.channel.haihang.util;

import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.SHA1Utils;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 *
 * Description: HTTP连接池工具类
 *
 */
public class HttpClientUtil {

	private static OkHttpClient client = OKHttpClientUtil.getOkHttpClirnt();
	private static MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
	//secretKey=密钥&timestamp=时间戳&path=接口路径&body=请求参数
	private static String postJson = "secretKey=%s&timestamp=%s&path=%s&body=%s";
	//secretKey=密钥&timestamp=时间戳&path=接口路径
	private static String getJson = "secretKey=%s&timestamp=%s&path=%s";
	
	private static String tokenStr="token";
	private static String accesskeyStr="accesskey";
	private static String timestampStr="timestamp";
    /**
     * 发送post
     * @param url
     * @param map
     * @param secretKey        密钥
     * @param accesskey
     * @param path	             path接口路径
     * @return
     */ 
    public static String post(String url, Map<String, Object> map, String secretKey, String accesskey, String path) {
         // The same bodyjson string is both signed and sent as the UTF-8 body, so the signed text
         // and the transmitted body carry identical JSON.
         String bodyjson = JsonUtil.buildNormalBinder().toJson(map);
		RequestBody body = RequestBody.create(mediaType,bodyjson);
		// POST uses epoch milliseconds (13 digits), whereas get divides by 1000 and uses seconds;
		// the header carries the exact value that was signed.
		String timestamp = String.valueOf(System.currentTimeMillis());
		// Signed text is "secretKey=K&timestamp=T&path=P&body=B"; path must be the bare interface
		// path, not the full url.
		String json = String.format(postJson, secretKey,timestamp,path, bodyjson);
		String token = SHA1Utils.getSha1(json);
		Request.Builder requestBuilder = new Request.Builder().url(url).addHeader(tokenStr, token).addHeader(accesskeyStr, accesskey)
				.addHeader(timestampStr,timestamp).post(body);
		Request request = requestBuilder.build();
		Response response = null;
		String stringTemp = null;
		try {
			// execute blocks the calling thread until a response arrives or one of the shared
			// client's 20-second timeouts fires. On IOException the stack trace is printed and
			// stringTemp stays null.
			response = client.newCall(request).execute();
			stringTemp = response.body().string();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringTemp;
    }
    
    
    /**
     * 发送get
     * @param url
     * @param secretKey        密钥
     * @param accesskey
     * @param path	             path接口路径
     * @return
     */ 
    public static String get(String url, String secretKey, String accesskey, String path) {
    	// Dividing by 1000 gives epoch seconds (10 digits), unlike post's milliseconds; this value
    	// is signed and also sent in the timestamp header.
    	String timestamp = String.valueOf(System.currentTimeMillis()/1000);
		// GET signs no body: "secretKey=K&timestamp=T&path=P".
		String json = String.format(getJson, secretKey,timestamp,path);
		String token = SHA1Utils.getSha1(json);
		// No body is attached, so the builder's default method GET is used.
		Request.Builder requestBuilder = new Request.Builder().url(url).addHeader(tokenStr, token).addHeader(accesskeyStr, accesskey)
				.addHeader(timestampStr,timestamp);
		Request request = requestBuilder.build();
		Response response = null;
		String stringTemp = null;
		try {
			response = client.newCall(request).execute();
			stringTemp = response.body().string();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stringTemp;
    }
    

}
