package com.talvibex.laser.service.exdate.utils;

import com.talvibex.laser.service.tool.util.JsonUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** JSON POSTs to K3Cloud: the login (answers its session cookies) and the calls made with them. */
public class HttpRequestUtil {

	/** POSTs the login; answers the cookies it sets when its answer has LoginResultType 1, else null. */
	public static String login(String url, String json) throws IOException {
		HttpURLConnection conn = open(url, json, null);
		try {
			String body = new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			Map<String, Object> result = JsonUtil.buildNormalBinder().getJsonToMap(body, String.class, Object.class);
			if (null == result || null == result.get("LoginResultType") || !"1".equals(String.valueOf(result.get("LoginResultType")))) {
				return null;
			}
			List<String> cookies = conn.getHeaderFields().get("Set-Cookie");
			if (null == cookies || cookies.isEmpty()) {
				return null;
			}
			StringBuilder sb = new StringBuilder();
			for (String cookie : cookies) {
				if (sb.length() > 0) {
					sb.append("; ");
				}
				sb.append(cookie.split(";")[0]);
			}
			return sb.toString();
		} finally {
			conn.disconnect();
		}
	}

	/** POSTs the JSON with the session cookies; answers the body. */
	public static String sendCookiesPost(String url, String json, String cookies) throws IOException {
		HttpURLConnection conn = open(url, json, cookies);
		try {
			return new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			conn.disconnect();
		}
	}

	private static HttpURLConnection open(String url, String json, String cookies) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
		if (null != cookies) {
			conn.setRequestProperty("Cookie", cookies);
		}
		conn.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
		return conn;
	}
}
