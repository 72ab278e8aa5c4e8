/*
 * Holds an answer as a success flag, an error code and message, and an optional payload. The
 * no-arg and payload constructors keep success true, and both error constructors set it false.
 * Every field has a setter, so the flag can later disagree with errorCode.
 */
package com.talvibex.laser.service.suppercore.core;

import java.io.Serializable;

/**
 * The platform's JSON answer: success flag, error code and message, and the data.
 */
public class JsonReBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private boolean success = true;
	private String errorCode;
	private String msg;
	private Object dataObj;

	public JsonReBean() {
	}

	public JsonReBean(Object dataObj) {
		this.dataObj = dataObj;
	}

	public JsonReBean(String errorCode, String msg) {
		this.success = false;
		this.errorCode = errorCode;
		this.msg = msg;
	}

	public JsonReBean(String errorCode, String msg, Object dataObj) {
		// Runs the error constructor first, so an error answer can still carry data.
		this(errorCode, msg);
		this.dataObj = dataObj;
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

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getDataObj() {
		return dataObj;
	}

	public void setDataObj(Object dataObj) {
		this.dataObj = dataObj;
	}
}
