package com.talvibex.laser.service.ext.channel.wechataccount.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The signing helpers of the account pay gateway requests: the request time, the sign over the
 * sorted parameters with the key, and the parameters as a URL query.
 */
public class Util {

	/** The request time, yyyy-MM-dd HH:mm:ss. */
	public static String requestTimestamp() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/**
	 * The sign of the parameters: those with a value but sign, sorted by name as key=value joined by
	 * &amp;, the key appended, digested with the params' signType (SHA256, else MD5), upper-case hex.
	 */
	public static String makeSign(String key, Map<String, String> params) {
		List<String> keys = new ArrayList<String>(params.keySet());
		Collections.sort(keys);
		StringBuilder text = new StringBuilder();
		for (String name : keys) {
			String value = params.get(name);
			if (null == value || value.isEmpty() || "sign".equals(name)) {
				continue;
			}
			if (text.length() > 0) {
				text.append('&');
			}
			text.append(name).append('=').append(value);
		}
		text.append(key);
		String algorithm = "SHA256".equalsIgnoreCase(params.get("signType")) ? "SHA-256" : "MD5";
		try {
			byte[] digest = MessageDigest.getInstance(algorithm).digest(text.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The parameters with a value as key=value&amp;..., the values URL-encoded (UTF-8). */
	public static String buildUrlParametersStr(Map<String, String> params) throws UnsupportedEncodingException {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (null == entry.getValue()) {
				continue;
			}
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		return query.toString();
	}
}
