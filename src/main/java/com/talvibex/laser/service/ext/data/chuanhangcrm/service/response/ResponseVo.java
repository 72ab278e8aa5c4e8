package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
 * The answer to the outside system's order calls: whether it went through, a message, and data.
 */
public class ResponseVo {

	private boolean success;

	private String message;

	private Object data;

	public ResponseVo() {
	}

	public ResponseVo(boolean success, String message, Object data) {
		this.success = success;
		this.message = message;
		this.data = data;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
