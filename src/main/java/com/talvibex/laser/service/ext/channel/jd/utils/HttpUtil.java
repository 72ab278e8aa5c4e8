/*
 * Builds a URL-encoded form body from a map, POSTs it over HttpURLConnection and returns the reply
 * body decoded as UTF-8 text, whatever the HTTP status.
 */
package com.talvibex.laser.service.ext.channel.jd.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The channel's HTTP: a form POST of the fields (app_key, token, timestamp, v, format, sign,
 * jd_param_json ...) to the api's address; the answer's body.
 */
public class HttpUtil {

	public static String sendSimplePostRequest(String url, Map<String, Object> params) throws Exception {
		StringBuilder body = new StringBuilder();
		// A null map sends an empty body, and null values are skipped, so {a=1, b=null, c="x y"}
		// becomes "a=1&c=x+y".
		if (null != params) {
			for (Map.Entry<String, Object> e : params.entrySet()) {
				if (null == e.getValue()) {
					continue;
				}
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
			}
		}
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setConnectTimeout(30000);
		c.setReadTimeout(30000);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		// Replies with a status of 400 or above are read from the error stream, so their body
		// comes back as text; if the connection has no error stream, null is returned.
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		if (null == in) {
			return null;
		}
		// Try-with-resources closes the response stream once it has been copied out.
		try (InputStream i = in; ByteArrayOutputStream buf = new ByteArrayOutputStream()) {
			i.transferTo(buf);
			return buf.toString(StandardCharsets.UTF_8.name());
		}
	}
}
