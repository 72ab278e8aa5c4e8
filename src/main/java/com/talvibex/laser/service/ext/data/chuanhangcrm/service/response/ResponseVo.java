package com.talvibex.laser.service.ext.data.chuanhangcrm.service.response;

/**
 * The answer to the outside system's order calls: whether it went through, a message, and data; the card-coupon
 * api's answers (308's card service) carry a code (200: done) and their data as JSON text.
 */
public class ResponseVo {

	private boolean success;

	private String message;

	private int code;

	private String data;

	public ResponseVo() {
	}

	public ResponseVo(boolean success, String message, String data) {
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

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
