/*
 * Carries the decoded reply of an app api call; Facade.execute fills it from the JSON body and,
 * when that body gives no code, sets code to the HTTP status.
 */
package com.talvibex.laser.bus.ext.data.baizhishan.common.respone.app;

import java.io.Serializable;

/**
 * The answer of the app's api: its code (200 ok), message and result.
 */
public class AppResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Integer rather than int, so a missing code stays null and can be told apart from a real one.
	 */
	private Integer code;
	private String message;
	private Object result;

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

}
