package com.talvibex.laser.service.adapter.jindie.utils;

import java.util.Map;
import java.util.TreeMap;

import com.talvibex.laser.service.tool.util.MD5Util;

/**
 * Sign of the open platform's requests: the secret, then every parameter's name and value in name
 * order, then the secret again; MD5 of that, upper case.
 */
public class SignUtils {

	public static String getSign(Map<String, String> params, String secret) throws Exception {
		StringBuilder text = new StringBuilder(secret);
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(params).entrySet()) {
			if (null != entry.getValue()) {
				text.append(entry.getKey()).append(entry.getValue());
			}
		}
		text.append(secret);
		return MD5Util.generate32md5(text.toString()).toUpperCase();
	}
}
