/*
 * Posts a map as a UTF-8 JSON body to a URL and returns the UTF-8 response body, or null after
 * logging any exception.
 */
package com.talvibex.laser.service.cdp.util;

import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * HTTP calls of the cdp services to outside systems (the SMS gateway): the parameters go as a JSON
 * body, the answer's body comes back as text.
 */
public class HttpUtils {

	private static final SupperLogUtil logger = new SupperLogUtil(HttpUtils.class);

	public static String send(String url, Map<String, Object> paramMap) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			// Connecting may take 10 s and each read 30 s before a timeout exception ends the call
			// with null.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(JsonUtil.buildNormalBinder().toJson(paramMap).getBytes(StandardCharsets.UTF_8));
			}
			// getResponseCode sends the request; for status 400 and up getInputStream would throw,
			// so the error body is read instead, and that stream can be null.
			InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			if (null != in) {
				try (InputStream is = in) {
					byte[] b = new byte[4096];
					int n;
					while ((n = is.read(b)) > 0) {
						buf.write(b, 0, n);
					}
				}
			}
			// With no stream to read, the result is an empty string, not null.
			return buf.toString("UTF-8");
		} catch (Exception e) {
			logger.error("cdp.HttpUtils.send", url, e);
			return null;
		} finally {
			if (null != conn) {
				conn.disconnect();
			}
		}
	}
}
