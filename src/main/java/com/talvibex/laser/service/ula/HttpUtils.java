/*
 * Fetches a URL with a blocking HTTP GET and returns the whole response body as a String.
 */
package com.talvibex.laser.service.ula;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP GET for the label service: returns the response body as text (UTF-8).
 */
public class HttpUtils {

	public static String get(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("GET");
			// The connect step waits up to 10 s and each read up to 30 s; HttpURLConnection
			// defaults to no timeout, so without these a stalled server could block the caller
			// indefinitely.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				return new String(out.toByteArray(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			// Error statuses make getInputStream throw IOException, so a 404, for example, also
			// ends up here and is rethrown unchecked.
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
