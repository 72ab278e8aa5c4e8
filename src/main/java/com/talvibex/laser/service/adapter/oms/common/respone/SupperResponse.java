package com.talvibex.laser.service.adapter.oms.common.respone;

/**
 * Answer of a call to the warehouse system: the body as received and the error code (and message) makeDomain
 * sets when the body is not a success (none: success).
 */
public abstract class SupperResponse {

	private String body;

	private String errorCode;

	private String msg;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean isSuccess() {
		return null == errorCode;
	}

	public abstract void makeDomain(String body);
}
