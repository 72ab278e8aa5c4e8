package com.talvibex.laser.service.ext.channel.discom.response;

/**
 * Answer of a SupperFacade call of a distribution channel: success flag, message, error code (blank:
 * none), the body as received and the domain read from it by makeDomain.
 */
public abstract class SupperResponse {

	private boolean success = true;

	private String msg;

	private String errorCode;

	private String body;

	public boolean getSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public abstract void makeDomain(String body);
}
