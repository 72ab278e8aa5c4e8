package com.talvibex.laser.service.ext.chint.util;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The chint bridge's shared OkHttpClient and its JSON post: sendPost(url, json) posts the JSON text
 * (an empty body when null) and answers the reply's body, as the statement and warranty-card pulls
 * and the order calls read it.
 */
public class OKHttpClientUtil {

	private static final String SYS_CODE = "chint.OKHttpClientUtil";

	private static final SupperLogUtil logger = new SupperLogUtil(OKHttpClientUtil.class);

	private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

	private static volatile OkHttpClient client = null;

	public static OkHttpClient getOkHttpClirnt() {
		if (client == null) {
			synchronized (OKHttpClientUtil.class) {
				if (client == null) {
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

	/** the reply's body; null (logged) when the post fails */
	public static String sendPost(String url, String json) {
		RequestBody body = RequestBody.create(JSON, null == json ? "" : json);
		Request request = new Request.Builder().url(url).post(body).build();
		try (Response response = getOkHttpClirnt().newCall(request).execute()) {
			return null == response.body() ? null : response.body().string();
		} catch (IOException e) {
			logger.error(SYS_CODE + ".sendPost", url + " " + e.getMessage());
			return null;
		}
	}
}
