/*
 * Sends signed form POSTs to a remote API and returns the reply body as text. The tenant overload
 * delegates to the two-argument execute. That method merges the caller's params with sid, appkey
 * and timestamp in a sorted map, then builds a raw string to sign and a URL-encoded body in the
 * same order, appends the md5 sign, posts, and reads whichever stream the status selects. The four
 * credentials are fixed at construction, so instances share no mutable state.
 */
package com.talvibex.laser.bus.ext.data.wangdian.utils;

import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Client of the Wangdian ERP open api (openapi2): POSTs a method's form fields to url + method
 * (e.g. trade_push.php) with the seller's sid, the app key, a timestamp (seconds) and a sign (MD5
 * of the sorted key=value pairs joined by "&" and the app secret), and answers the reply's text.
 */
public class WdtClient {

	private static final SupperLogUtil logger = new SupperLogUtil(WdtClient.class);

	private final String sid;
	private final String appkey;
	private final String appsecret;
	private final String url;

	public WdtClient(String sid, String appkey, String appsecret, String url) {
		this.sid = sid;
		this.appkey = appkey;
		this.appsecret = appsecret;
		this.url = url;
	}

	/** as {@link #execute(String, Map)}, logging the call under the tenant */
	public String execute(String method, Map<String, String> params, String tenantCode) throws IOException {
		String response = execute(method, params);
		// Every response is logged at error level, successful or not, prefixed by the tenant code.
		logger.error("wd.WdtClient.execute." + method, tenantCode + "=" + response);
		return response;
	}

	public String execute(String method, Map<String, String> params) throws IOException {
		// The TreeMap keeps keys in ascending order, which both strings depend on; sid, appkey and
		// timestamp overwrite any caller entries with the same keys.
		Map<String, String> form = new TreeMap<String, String>();
		if (null != params) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Null values are dropped because URLEncoder.encode would throw on them.
				if (null != e.getValue())
					form.put(e.getKey(), e.getValue());
			}
		}
		form.put("sid", null == sid ? "" : sid);
		form.put("appkey", null == appkey ? "" : appkey);
		// Milliseconds divided by 1000, so 12345678 ms becomes "12345".
		form.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		StringBuilder signed = new StringBuilder();
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> e : form.entrySet()) {
			if (signed.length() > 0) {
				signed.append('&');
				body.append('&');
			}
			// The sign covers raw values while the body carries encoded ones: for b="x y" the
			// signed text has "b=x y" and the body "b=x+y".
			signed.append(e.getKey()).append('=').append(e.getValue());
			body.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
		}
		// The sign is appended after the loop, so it is neither sorted nor part of its own input.
		body.append("&sign=").append(md5(signed.append(null == appsecret ? "" : appsecret).toString()));
		HttpURLConnection conn = (HttpURLConnection) new URL(url + method).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		int status = conn.getResponseCode();
		// Status 400 or higher reads the error stream instead of throwing; if that stream is null,
		// the method returns "".
		InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
		if (null == in)
			return "";
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try (InputStream is = in) {
			is.transferTo(buf);
		}
		return buf.toString(StandardCharsets.UTF_8.name());
	}

	private static String md5(String text) throws IOException {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			// "%02x" gives two lowercase hex digits per byte, so a negative byte such as -1
			// becomes "ff" and the result is always 32 characters.
			for (byte b : digest)
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// The exception is wrapped so callers handle only IOException.
			throw new IOException(e);
		}
	}
}
