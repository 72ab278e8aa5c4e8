/*
 * Wraps the token reply as a code, a message and a nested data object holding the tokens.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;

/**
 * 取 / 刷新 access_token 的应答
 */
public class OauthResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer code;
	private String msg;
	/**
	 * The token details sit in this nested object, which stays null until set.
	 */
	private OauthResponseData data;

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public OauthResponseData getData() {
		return data;
	}

	public void setData(OauthResponseData data) {
		this.data = data;
	}
}
