/*
 * Sends one JSON POST over its own HttpURLConnection and returns the reply body as UTF-8 text. The
 * body is read from the normal stream below status 400 and from the error stream otherwise.
 * Headers are laid down in order: JSON Content-Type, then the caller's headers, then Basic auth,
 * each later one replacing an earlier one of the same name.
 */
package com.talvibex.laser.service.searchengine.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.commons.codec.binary.Base64;

/**
 * A plain JSON POST to a url (https with the given TLS protocol), with optional headers and Basic
 * "user:password"; the answer body as text.
 */
public class EshttpUtils {

	private EshttpUtils() {
	}

	public static String processPostJson(String urlStr, String json, Map<String, String> headers, String input,
			String protocol) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
		// A null protocol or an http url keeps the default socket factory; init(null, null, null)
		// takes the default key managers and trust store.
		if (conn instanceof HttpsURLConnection && null != protocol) {
			SSLContext sslContext = SSLContext.getInstance(protocol);
			sslContext.init(null, null, null);
			((HttpsURLConnection) conn).setSSLSocketFactory(sslContext.getSocketFactory());
		}
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
		if (null != headers) {
			for (Map.Entry<String, String> e : headers.entrySet()) {
				conn.setRequestProperty(e.getKey(), e.getValue());
			}
		}
		// Empty input adds no header; input "u:p" yields "Basic dTpw".
		if (null != input && !input.isEmpty()) {
			conn.setRequestProperty("Authorization",
					"Basic " + Base64.encodeBase64String(input.getBytes(StandardCharsets.UTF_8)));
		}
		try (OutputStream out = conn.getOutputStream()) {
			out.write((null == json ? "" : json).getBytes(StandardCharsets.UTF_8));
		}
		// A reply with no body can leave the error stream null, so the method then returns null.
		InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		if (null == in) {
			return null;
		}
		try (InputStream is = in) {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) > 0) {
				bos.write(buf, 0, n);
			}
			return bos.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
