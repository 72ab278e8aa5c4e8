package com.talvibex.laser.service.ext.channel.discom.response;

/**
 * Answer of a SupperFacade call of a distribution channel: success flag, message, and the domain
 * read from the body by makeDomain.
 */
public abstract class SupperResponse {

	private boolean success = true;

	private String msg;

	public boolean getSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public abstract void makeDomain(String body);
}
