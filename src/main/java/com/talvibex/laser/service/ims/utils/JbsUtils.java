package com.talvibex.laser.service.ims.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The sign of the JBS WMS requests of the ims facades. */
public class JbsUtils {

	/**
	 * md5 (upper-case hex) of the app secret, the query string, the JSON body and the app secret
	 * again (the sign_method=md5 the requests name).
	 */
	public static String getSign(String paramsUrl, String body, String appSecret) {
		try {
			String secret = null == appSecret ? "" : appSecret;
			String s = secret + (null == paramsUrl ? "" : paramsUrl) + (null == body ? "" : body) + secret;
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d)
				sb.append(String.format("%02X", b));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
