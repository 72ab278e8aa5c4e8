/*
 * Sends one POST whose body is the given JSON in UTF-8 and returns the reply body decoded as
 * UTF-8. The status code only chooses which stream is read, so an error page is returned like a
 * normal reply.
 */
package com.talvibex.laser.service.ext.channel.alipayylwap.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a JSON request to the UnionPay merchant-services gateway (the channel API's address); the
 * answer's text.
 */
public class HttpRequestUtil {

	public static String sendPost(String url, String json) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		// Waits at most 10 seconds to connect and 30 seconds for each read.
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(json.getBytes("UTF-8"));
		}
		// getErrorStream may give null, and in that case an empty string is returned.
		InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (null != in) {
			try (InputStream is = in) {
				byte[] buf = new byte[4096];
				for (int n; (n = is.read(buf)) > 0;)
					body.write(buf, 0, n);
			}
		}
		return body.toString("UTF-8");
	}
}
