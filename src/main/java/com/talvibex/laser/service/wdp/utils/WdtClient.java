/*
 * Sends one signed call to a remote open api by HTTP POST and returns the response body as text.
 * The four credentials and the base url are fixed when the client is built, and execute reads them
 * on each call. In one pass over the sorted parameters, execute builds both the sign string and
 * the form body, then appends the md5 of sign plus secret.
 */
package com.talvibex.laser.service.wdp.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Client of the Wangdiantong open api: posts the parameters of one call (with sid, appkey, a
 * timestamp and an md5 sign over the sorted parameters and the secret) as a form to
 * url + "/" + method and answers the response text. The url is the tenant's setting (DmUtil).
 */
public class WdtClient {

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

	public String execute(String method, Map<String, String> params) throws IOException {
		// TreeMap keeps keys in String order, so the sign string and the body list the same
		// parameters in the same order, e.g. appkey, sid, timestamp.
		Map<String, String> all = new TreeMap<String, String>();
		if (null != params)
			all.putAll(params);
		// These puts come after putAll, so a caller entry named sid, appkey or timestamp is
		// overwritten.
		all.put("sid", sid);
		all.put("appkey", appkey);
		// The timestamp is in seconds: 12345 ms divided by 1000 gives 12.
		all.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
		StringBuilder sign = new StringBuilder();
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> e : all.entrySet()) {
			// A null value becomes the empty string in both outputs, so key k gives "k:;" in the
			// sign and "k=" in the body.
			String v = null == e.getValue() ? "" : e.getValue();
			// The sign string uses the raw values, while the body uses URL-encoded ones.
			sign.append(e.getKey()).append(':').append(v).append(';');
			if (body.length() > 0)
				body.append('&');
			body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(v, "UTF-8"));
		}
		// The secret is appended last with no separator and goes only into the hash, never into
		// the body.
		sign.append(appsecret);
		body.append("&sign=").append(md5(sign.toString()));
		HttpURLConnection conn = (HttpURLConnection) new URL(url + "/" + method).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
		try (OutputStream os = conn.getOutputStream()) {
			os.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		// A status of 400 or more reads the error stream, so error bodies are also returned as
		// text and the caller cannot tell them from success by the return value alone. A null
		// stream gives an empty string.
		try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			if (null != in) {
				byte[] b = new byte[4096];
				int n;
				while ((n = in.read(b)) > 0)
					out.write(b, 0, n);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	private static String md5(String s) throws IOException {
		try {
			// Each digest byte becomes two lowercase hex digits, so the 16 bytes give 32
			// characters; a negative byte such as -1 gives "ff".
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte x : d)
				sb.append(String.format("%02x", x));
			return sb.toString();
		} catch (Exception e) {
			// A failure to get the digest is rethrown as IOException, so execute declares only one
			// checked exception.
			throw new IOException(e);
		}
	}
}
