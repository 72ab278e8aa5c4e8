// Stands in for the MYbank open-api SDK (renamed com.norriria.api, not served by Maven Central):
// the failure of a notification's handling.
package com.norriria.api;

public class MybankApiException extends Exception {

	private static final long serialVersionUID = 1L;

	public MybankApiException(String message, Throwable cause) {
		super(message, cause);
	}

	public MybankApiException(String message) {
		super(message);
	}
}
