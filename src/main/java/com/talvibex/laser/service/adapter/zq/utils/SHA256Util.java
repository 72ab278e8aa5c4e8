package com.talvibex.laser.service.adapter.zq.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** SHA-256 of a text (UTF-8) as lower-case hex, the sign of DmRefundRequest. */
public class SHA256Util {

	public static String getSHA256String(String str) {
		try {
			byte[] d = MessageDigest.getInstance("SHA-256").digest(str.getBytes(StandardCharsets.UTF_8));
			StringBuilder sb = new StringBuilder();
			for (byte b : d)
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
