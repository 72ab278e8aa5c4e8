package com.talvibex.laser.service.adapter.oms.utils;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Posts a JSON body to the warehouse system's address; answers the body, or null when the call fails. */
public class JsonHttpClient {

	private static final SupperLogUtil logger = new SupperLogUtil(JsonHttpClient.class);

	private final String url;

	public JsonHttpClient(String url) {
		this.url = url;
	}

	/** POST json as application/json; a token, when given, goes in the Authorization header. */
	public String post(String json, String token) {
		if (null == url) {
			logger.error("oms.JsonHttpClient.post", "url is null");
			return null;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			if (null != token)
				conn.setRequestProperty("Authorization", token);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(json.getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
				if (null == in)
					return null;
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				in.transferTo(body);
				return body.toString(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			logger.error("oms.JsonHttpClient.post.e", url, e);
			return null;
		}
	}

	/**
	 * GET url?number=...[&org=...] (the ERP's submit and audit of a bill or customer by its number,
	 * org the bill's organisation when given), the token in the Authorization header; answers the
	 * body, or null when the call fails.
	 */
	public static String get(String url, String token, String number, String org) {
		if (null == url) {
			logger.error("oms.JsonHttpClient.get", "url is null");
			return null;
		}
		try {
			String query = "number=" + URLEncoder.encode(null == number ? "" : number, "UTF-8")
					+ (null == org ? "" : "&org=" + URLEncoder.encode(org, "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) new URL(url + (url.contains("?") ? "&" : "?") + query).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			if (null != token)
				conn.setRequestProperty("Authorization", token);
			try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
				if (null == in)
					return null;
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				in.transferTo(body);
				return body.toString(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			logger.error("oms.JsonHttpClient.get.e", url, e);
			return null;
		}
	}
}
