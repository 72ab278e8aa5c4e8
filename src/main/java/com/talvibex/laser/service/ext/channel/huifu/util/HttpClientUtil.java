/*
 * Sends signed JSON POST and GET requests through one shared OkHttp client and returns the
 * response body as a string. Each call builds a signing string from the secret key, a timestamp
 * and the path, plus the JSON body for POST. It hashes that string with SHA-1 and sends the digest
 * as the token header, along with the access key and the timestamp. I/O failures are rethrown as
 * UncheckedIOException.
 */
package com.talvibex.laser.service.ext.channel.huifu.util;

import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.SHA1Utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientUtil {

	/**
	 * Both methods share this client, so its pool and timeouts apply to every request.
	 */
	private static OkHttpClient client = OKHttpClientUtil.getOkHttpClirnt();

	private static MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

	/**
	 * Placeholders are filled in order: secret key, timestamp, path, JSON body; the secret key
	 * only enters the hash and is never sent.
	 */
	private static String postJson = "secretKey=%s&timestamp=%s&path=%s&body=%s";

	private static String getJson = "secretKey=%s&timestamp=%s&path=%s";

	private static String tokenStr = "token";

	private static String accesskeyStr = "accesskey";

	private static String timestampStr = "timestamp";

	public static String post(String url, Map<String, Object> map, String secretKey,
							  String accesskey, String path) {
		String bodyjson = JsonUtil.buildNormalBinder().toJson(map);
		RequestBody body = RequestBody.create(mediaType, bodyjson);
		// Milliseconds here, unlike get; the same string is hashed and sent as the timestamp
		// header, so both must match.
		String timestamp = String.valueOf(System.currentTimeMillis());
		// The token header is the SHA-1 of the secret key, timestamp, path and body
		String json = String.format(postJson, secretKey, timestamp, path, bodyjson);
		String token = SHA1Utils.getSha1(json);
		Request.Builder requestBuilder = new Request.Builder().url(url).addHeader(tokenStr, token)
				.addHeader(accesskeyStr, accesskey).addHeader(timestampStr, timestamp).post(body);
		Request request = requestBuilder.build();
		Response response = null;
		String stringTemp = null;
		try {
			response = client.newCall(request).execute();
			// The body is returned for any HTTP status; only transport failures throw.
			stringTemp = response.body().string();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return stringTemp;
	}

	public static String get(String url, String secretKey, String accesskey, String path) {
		// Whole seconds, e.g. 5999 ms gives "5".
		String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		String json = String.format(getJson, secretKey, timestamp, path);
		String token = SHA1Utils.getSha1(json);
		Request.Builder requestBuilder = new Request.Builder().url(url).addHeader(tokenStr, token)
				.addHeader(accesskeyStr, accesskey).addHeader(timestampStr, timestamp);
		Request request = requestBuilder.build();
		Response response = null;
		String stringTemp = null;
		try {
			response = client.newCall(request).execute();
			stringTemp = response.body().string();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return stringTemp;
	}
}
