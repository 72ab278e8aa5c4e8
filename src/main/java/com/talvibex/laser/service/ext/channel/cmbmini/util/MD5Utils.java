package com.talvibex.laser.service.ext.channel.cmbmini.util;

import java.security.MessageDigest;

/**
 * MD5 of a text in UTF-8 as upper-case hex.
 */
public class MD5Utils {

	public static String getMD5Content(String content) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"))) {
			hex.append(String.format("%02X", b));
		}
		return hex.toString();
	}
}
