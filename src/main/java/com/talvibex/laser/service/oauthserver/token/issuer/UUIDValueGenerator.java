package com.talvibex.laser.service.oauthserver.token.issuer;

import java.util.UUID;

/**
 * Random UUID values, with their dashes (the producers strip them).
 */
public class UUIDValueGenerator implements ValueGenerator {

	public String generateValue() throws OAuthSystemException {
		return generateValue(UUID.randomUUID().toString());
	}

	public String generateValue(String param) throws OAuthSystemException {
		return UUID.fromString(UUID.nameUUIDFromBytes(param.getBytes()).toString()).toString();
	}
}
