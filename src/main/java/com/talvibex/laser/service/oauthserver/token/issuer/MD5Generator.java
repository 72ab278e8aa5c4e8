/*
 * Produces 32-character lower-case hex MD5 digests, either of fresh random UUID text or of a given
 * string.
 */
package com.talvibex.laser.service.oauthserver.token.issuer;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * MD5 hex digest of a random UUID, or of the given text.
 */
public class MD5Generator implements ValueGenerator {

	public String generateValue() throws OAuthSystemException {
		return generateValue(UUID.randomUUID().toString());
	}

	public String generateValue(String param) throws OAuthSystemException {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(param.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff turns the signed byte into 0–255 and %02x pads it to two digits, so 10
				// becomes 0a and -1 becomes ff.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new OAuthSystemException("OAuth token cannot be generated.", e);
		}
	}
}
