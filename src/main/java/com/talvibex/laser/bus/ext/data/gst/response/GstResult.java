/*
 * Carries one untyped reply as code, msg, success and data. HttpClientUtil.postToResult parses
 * replies into it, and it returns null rather than an instance when the reply is blank.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

import java.io.Serializable;

/**
 * The answer of the toll-road app's plain calls: code, message, success and its data.
 */
public class GstResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String msg;
	/**
	 * Primitive, so it reads false until it is set.
	 */
	private boolean success;
	/**
	 * Typed as Object, so callers must cast or convert it themselves.
	 */
	private Object data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

}
