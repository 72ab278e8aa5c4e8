package com.talvibex.laser.bus.ext.data.gst.domain;

import java.io.Serializable;

/**
 * The toll-road app's invoice answer: code (10000 ok), message and its AES data.
 */
public class InvReturn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String msg;
	private String data;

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

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
