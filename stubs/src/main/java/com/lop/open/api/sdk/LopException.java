// Stand-in for the JD logistics open platform SDK (com.lop.open.api.sdk, lop-opensdk-support and its ECAP jar, not on Maven Central): the transport exception.
package com.lop.open.api.sdk;

public class LopException extends Exception {

	private static final long serialVersionUID = 1L;

	public LopException(String message, Throwable cause) {
		super(message, cause);
	}
}
