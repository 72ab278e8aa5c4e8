/*
 * Carries the reply returned to an authorization callback. Its code is an Integer, unlike the
 * reply to pushed messages, whose code is a String.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.returnout;

import java.io.Serializable;

/**
 * 授权回调的答复：code 0 成功，-1 失败
 */
public class OauthMessageReturn implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer code;
	private String msg;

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
}
