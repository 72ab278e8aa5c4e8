package com.talvibex.laser.service.oauthserver.token.issuer;

/**
 * Raised when an issuer or value generator cannot produce a value.
 */
public class OAuthSystemException extends Exception {

	private static final long serialVersionUID = -2873210530423715367L;

	public OAuthSystemException() {
		super();
	}

	public OAuthSystemException(String message) {
		super(message);
	}

	public OAuthSystemException(Throwable cause) {
		super(cause);
	}

	public OAuthSystemException(String message, Throwable cause) {
		super(message, cause);
	}
}
