package com.talvibex.laser.service.hw.saas.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Http calls to the marketplace licence api.
 */
public class HttpClientUtil {

	private static final int TIMEOUT = 10000;

	private HttpClientUtil() {
	}

	/**
	 * Posts the JSON body to the url and returns the answer's body (also for an error status);
	 * throws IOException when the url cannot be reached.
	 */
	public static String licenseSendPost(String body, String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(null == body ? new byte[0] : body.getBytes(StandardCharsets.UTF_8));
			}
			InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
			if (null == in) {
				return null;
			}
			try (InputStream input = in) {
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				byte[] bytes = new byte[4096];
				int n;
				while ((n = input.read(bytes)) != -1) {
					buffer.write(bytes, 0, n);
				}
				return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
			}
		} finally {
			connection.disconnect();
		}
	}
}
