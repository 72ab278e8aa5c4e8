package com.talvibex.laser.api;

/**
 * A call of the open-api client that got no answer it could read: the server could not be
 * reached, or its answer could not be mapped. An answer the server gives as an error is no
 * exception: it comes back as the response's errorCode/subCode.
 */
public class LaserApiException extends Exception {

	private static final long serialVersionUID = -2385312709231094712L;

	private String errCode;

	private String errMsg;

	public LaserApiException(String message, Throwable cause) {
		super(message, cause);
	}

	public LaserApiException(String errCode, String errMsg) {
		super(errCode + ":" + errMsg);
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public String getErrCode() {
		return errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}
}
