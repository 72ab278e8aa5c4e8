/*
 * post hands the map to WebUtils.doPostJson, and get opens a plain HttpURLConnection; both take
 * their headers from headers(). Neither method throws: every failure is logged with its URL and
 * comes back as null.
 */
package com.talvibex.laser.service.ext.channel.zihexin.util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;
import com.talvibex.laser.service.tool.util.WebUtils;

/**
 * HTTP calls of the channel: the map as a JSON body; with an access key the request carries it, a
 * timestamp and the HmacSHA256 (secret key) of path + timestamp as headers. The answer text, or null
 * when the call fails.
 */
public class HttpClientUtil {

	protected static final SupperLogUtil logger = new SupperLogUtil(HttpClientUtil.class);

	public static String post(String url, Map<String, Object> map, String secretKey, String accesskey, String path) {
		try {
			// The 10000 and 30000 are the same values that get sets as its connect and read
			// timeouts in milliseconds. A signing error in headers() falls into this same catch.
			return WebUtils.doPostJson(url, map, 10000, 30000, headers(secretKey, accesskey, path));
		} catch (Exception e) {
			logger.error("zihexin.HttpClientUtil.post", url, e);
			return null;
		}
	}

	public static String get(String url, String secretKey, String accesskey, String path) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			try {
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(30000);
				for (Map.Entry<String, String> header : headers(secretKey, accesskey, path).entrySet()) {
					conn.setRequestProperty(header.getKey(), header.getValue());
				}
				// Headers are set before getInputStream, because that call opens the connection. A
				// 4xx or 5xx status makes getInputStream throw, so those answers also come back as
				// null.
				try (InputStream in = conn.getInputStream()) {
					return new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			logger.error("zihexin.HttpClientUtil.get", url, e);
			return null;
		}
	}

	private static Map<String, String> headers(String secretKey, String accesskey, String path) throws Exception {
		Map<String, String> headers = new HashMap<String, String>();
		// If either key is null, the request goes out unsigned, with no headers.
		if (null == accesskey || null == secretKey) {
			return headers;
		}
		String timestamp = String.valueOf(System.currentTimeMillis());
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
		// The signed text is the path followed by the timestamp, with no separator: path "/x" at
		// timestamp "123" signs "/x123". The same timestamp is both signed and sent.
		byte[] sign = mac.doFinal((path + timestamp).getBytes(StandardCharsets.UTF_8));
		headers.put("accesskey", accesskey);
		headers.put("timestamp", timestamp);
		headers.put("sign", java.util.Base64.getEncoder().encodeToString(sign));
		return headers;
	}
}
