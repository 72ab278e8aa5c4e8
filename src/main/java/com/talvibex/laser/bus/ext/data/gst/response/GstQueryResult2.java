/*
 * Carries one reply as code, msg, success and a single data value of type T. HttpClientUtil's
 * postToQueryResult2, postFromToQueryResult2 and spuPostToQueryResult fill it from JSON, and they
 * return a fresh instance with every field null when the reply is blank.
 */
package com.talvibex.laser.bus.ext.data.gst.response;

import java.io.Serializable;

/**
 * The answer of the toll-road app's single-object calls: code, message, success and one T.
 */
public class GstQueryResult2<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String msg;
	/**
	 * Boxed, so it may be null, and unboxing a null value throws NullPointerException.
	 */
	private Boolean success;
	/**
	 * In spuPostToQueryResult this first holds the untyped parse, which is then replaced by the
	 * value reparsed into the requested class.
	 */
	private T data;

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

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

}
