// Stands in for the Doudian (Douyin shop) open SDK (com.doudian.open, a vendor download, not on Maven Central): a call
// that could not reach the open platform or read its answer.
package com.doudian.open.exception;

public class DoudianOpException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DoudianOpException(String message, Throwable cause) {
		super(message, cause);
	}
}
