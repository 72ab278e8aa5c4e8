package com.talvibex.laser.service.ext.channel.nanwang.login.common.respone;

/**
 * Answer of a facade call: the body as received and the domain read from it by makeDomain.
 */
public abstract class SupperResponse {

	private String msg;

	private String body;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public abstract void makeDomain(String body);
}
