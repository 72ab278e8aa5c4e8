package com.talvibex.laser.service.ext.bus.data.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the tax cloud's self-app token request (218_data's busInvoice): the parameters sorted by name,
 * each name followed by its value, HMAC-SHA256 with the app secret, Base64, URL-encoded for the query
 * string it is sent in.
 */
public class SignHelper {

	public static String sign(Map<String, String> params, String secret)
			throws NoSuchAlgorithmException, InvalidKeyException, UnsupportedEncodingException {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet())
			text.append(e.getKey()).append(null == e.getValue() ? "" : e.getValue());
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec((null == secret ? "" : secret).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
		String signature = Base64.getEncoder().encodeToString(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
		return URLEncoder.encode(signature, "UTF-8");
	}
}
