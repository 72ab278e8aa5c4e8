/*
 * Holds a channel response in three mutable fields, a string code, a string message and an untyped
 * data object, with plain getters and setters and no checks.
 */
package com.talvibex.laser.service.ext.channel.mtps.domain;

/**
 * 美团配送返回: code, message (set on a failure) and data
 */
public class MtpsResult {

	private String code;

	private String message;

	private Object data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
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
