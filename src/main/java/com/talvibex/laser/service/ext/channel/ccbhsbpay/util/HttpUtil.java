/*
 * Sends a JSON body by HTTP POST with a 30 s connect timeout and a 60 s read timeout, and returns
 * the answer body decoded as UTF-8. When the status is 400 or higher it reads the error stream
 * instead. Any failure is logged and rethrown as a RuntimeException, and the connection is
 * disconnected in every case.
 */
package com.talvibex.laser.service.ext.channel.ccbhsbpay.util;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts the bank's (HSB) JSON messages: doJsonPost sends the JSON text as the body (UTF-8) and
 * answers the body of the bank's answer, whatever its status.
 */
public class HttpUtil {

	private static final SupperLogUtil logger = new SupperLogUtil(HttpUtil.class);

	public static String doJsonPost(String url, String json) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(60000);
			conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(null == json ? new byte[0] : json.getBytes(StandardCharsets.UTF_8));
			out.close();
			// Reading the error stream for 4xx and 5xx keeps getInputStream from throwing, so an
			// error answer's body is returned as text.
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// getErrorStream can be null, and then the result is an empty string.
			if (null != in) {
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					body.write(buf, 0, n);
				}
				in.close();
			}
			return body.toString("UTF-8");
		} catch (Exception e) {
			logger.error("ccbhsbpay.HttpUtil.doJsonPost", url, e);
			throw new RuntimeException(e);
		} finally {
			if (null != conn) {
				conn.disconnect();
			}
		}
	}
}
