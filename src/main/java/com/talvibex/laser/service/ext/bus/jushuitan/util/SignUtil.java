/*
 * Produces the request signature string and wraps any digest failure in ApiException. A null
 * secret is treated as an empty prefix.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import com.talvibex.laser.service.esb.core.ApiException;

/**
 * 聚水潭开放平台的签名：app_secret 后接按参数名排序的各参数名与值（sign 及空值除外），取 MD5 的 32 位小写十六进制。
 */
public class SignUtil {

	public static String getSign(String secret, Map<String, String> params) {
		StringBuilder text = new StringBuilder(null == secret ? "" : secret);
		// The TreeMap copy sorts keys without touching the caller's map, and skipping sign lets a
		// map that already holds one be signed again; for example, secret "k" with {b=2, a=1,
		// sign=x} hashes the text "ka1b2".
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			if ("sign".equals(entry.getKey()) || null == entry.getValue() || entry.getValue().isEmpty())
				continue;
			text.append(entry.getKey()).append(entry.getValue());
		}
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder sign = new StringBuilder();
			for (byte b : digest)
				sign.append(String.format("%02x", b));
			return sign.toString();
		} catch (Exception e) {
			throw new ApiException("jst.SignUtil.getSign", e);
		}
	}
}
