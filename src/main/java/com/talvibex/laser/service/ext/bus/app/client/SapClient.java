package com.talvibex.laser.service.ext.bus.app.client;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The app bridge's plain HTTP client to the partner's services: doPost sends an XML (SOAP) body, as
 * SMSUtil builds it, and answers the reply's text; doPostJsonAuth sends a JSON body with the partner
 * gateway's basic authorization (user and password: settings sany.sap.user, sany.sap.password, set at
 * start by boot/AppLogisticsAddress).
 */
public class SapClient {

	public static String user;

	public static String password;

	private SapClient() {
	}

	public static String doPost(String url, String xml) throws Exception {
		return post(url, xml, "text/xml;charset=utf-8", null);
	}

	public static String doPostJsonAuth(String url, String json) throws Exception {
		String auth = null;
		if (null != user) {
			auth = "Basic " + Base64.getEncoder().encodeToString((user + ":" + (null == password ? "" : password))
					.getBytes(StandardCharsets.UTF_8));
		}
		return post(url, json, "application/json;charset=utf-8", auth);
	}

	private static String post(String url, String content, String contentType, String auth) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(30000);
		connection.setRequestProperty("Content-Type", contentType);
		if (null != auth) {
			connection.setRequestProperty("Authorization", auth);
		}
		try (OutputStream out = connection.getOutputStream()) {
			out.write(content.getBytes(StandardCharsets.UTF_8));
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
