package com.talvibex.laser.service.jindie.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Base64;

/**
 * Images for the settlement platform's identity checks.
 */
public class ImageUtil {

	/**
	 * The bytes at the image address, in Base64; null when they cannot be read.
	 */
	public static String imageUrlToBase64(String imageUrl) {
		try (InputStream in = new URL(imageUrl).openStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return Base64.getEncoder().encodeToString(out.toByteArray());
		} catch (Exception e) {
			return null;
		}
	}
}
