package com.talvibex.laser.service.esb.core.handler;

import java.io.Serializable;

/**
 * Result of one handler. new InvokeResult() is a success; new InvokeResult(code, msg) a failure
 * that stops the phase and becomes the reply's error code and message.
 */
public class InvokeResult implements Serializable {

	private static final long serialVersionUID = 6205870316401851498L;

	private boolean success = true;
	private String errorCode;
	private String message;

	public InvokeResult() {
	}

	public InvokeResult(String errorCode, String message) {
		this.success = false;
		this.errorCode = errorCode;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return success ? "InvokeResult[success]" : "InvokeResult[" + errorCode + ":" + message + "]";
	}
}
