package com.talvibex.laser.service.ext.data.domain;

/**
 * The union's answer to a member query (data.user.getUserVo): code 0 when the member exists, its
 * message, and the member's data as the union sends it.
 */
public class UserVo {

	private Integer code;

	private String msg;

	private Object data;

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

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
