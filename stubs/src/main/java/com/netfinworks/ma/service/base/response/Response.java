// Stand-in for com.netfinworks.ma.service.base.response.Response of the netfinworks member-account
// (ma) SDK, an internal package no public repository serves; only the members 065_account uses.
package com.netfinworks.ma.service.base.response;

import java.io.Serializable;

/**
 * Answer of a member-account (ma) call: responseCode "0" is success, anything else a failure
 * described by responseMessage.
 */
public class Response implements Serializable {

	private static final long serialVersionUID = 2486405179531208731L;

	private String responseCode;

	private String responseMessage;

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}
}
