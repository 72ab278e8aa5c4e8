package com.talvibex.laser.service.ext.channel.jd.domain;

/**
 * The platform's answer to a call: code ("0" when done), msg and data (the api's own answer as JSON
 * text).
 */
public class JdResult {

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
