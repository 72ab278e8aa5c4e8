package com.talvibex.laser.bus.ext.data.gst.response;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of the toll-road app's list calls: code, message, success and a list of T.
 */
public class GstQueryResult3<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String msg;
	private boolean success;
	private List<T> data;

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

	public List<T> getData() {
		return data;
	}

	public void setData(List<T> data) {
		this.data = data;
	}

}
