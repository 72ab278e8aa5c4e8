// Stand-in for the Ping An bank open-banking SDK (com.pingan.openbank.api.sdk, not on Maven Central): a failure of
// the SDK's client (its settings, or the call).
package com.pingan.openbank.api.sdk.exception;

public class OpenBankSdkException extends Exception {

	private static final long serialVersionUID = 1L;

	public OpenBankSdkException(String message, Throwable cause) {
		super(message, cause);
	}
}
