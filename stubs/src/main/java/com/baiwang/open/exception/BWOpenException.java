// Stands in for com.baiwang.open.exception.BWOpenException of the Baiwang open-platform SDK (not served by
// Maven Central): an error answer of the invoice platform (its code, message, sub code and sub message).
package com.baiwang.open.exception;

public class BWOpenException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String code;
	private final String subCode;
	private final String subMessage;

	public BWOpenException(String code, String message, String subCode, String subMessage) {
		super(message);
		this.code = code;
		this.subCode = subCode;
		this.subMessage = subMessage;
	}

	public String getCode() {
		return code;
	}

	public String getSubCode() {
		return subCode;
	}

	public String getSubMessage() {
		return subMessage;
	}
}
