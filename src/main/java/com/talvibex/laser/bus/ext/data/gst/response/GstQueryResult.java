package com.talvibex.laser.bus.ext.data.gst.response;

import java.io.Serializable;

/**
 * The answer of the toll-road app's paged queries: code, message, success and a page of T.
 */
public class GstQueryResult<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String msg;
	private boolean success;
	private Data<T> data;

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

	public Data<T> getData() {
		return data;
	}

	public void setData(Data<T> data) {
		this.data = data;
	}

}
