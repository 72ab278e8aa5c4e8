package com.talvibex.laser.service.adapter.zq.common.respone;

/**
 * Answer of a call to the zq integration service: the body as received and the error code makeDomain
 * sets when the body is not a success (none: success).
 */
public abstract class SupperResponse {

	private String body;

	private String errorCode;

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

	public boolean isSuccess() {
		return null == errorCode;
	}

	public abstract void makeDomain(String body);
}
