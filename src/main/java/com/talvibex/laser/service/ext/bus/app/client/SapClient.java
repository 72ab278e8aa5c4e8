package com.talvibex.laser.service.ext.bus.app.client;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The app bridge's plain HTTP client to the partner's services: doPost sends an XML (SOAP) body, as
 * SMSUtil builds it, and answers the reply's text.
 */
public class SapClient {

	private SapClient() {
	}

	public static String doPost(String url, String xml) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(30000);
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(xml.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
			if (null == in) {
				return null;
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			return body.toString(StandardCharsets.UTF_8.name());
		} finally {
			connection.disconnect();
		}
	}
}
