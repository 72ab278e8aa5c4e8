package com.talvibex.laser.service.ext.channel.fnps.common.response;

/**
 * Answer of a facade call: the text received (msg) and the domain read from it by makeDomain.
 */
public abstract class SupperResponse {

	private String msg;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public abstract void makeDomain(String body);
}
