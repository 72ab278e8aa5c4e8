/*
 * Serializable bean with a result code and a message, the same two fields as BaseResp. It does not
 * extend BaseResp, so the two types cannot stand in for each other.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;

public class IMessageResp implements Serializable {

	private static final long serialVersionUID = 214479375479288130L;

	private String resultCode;
	private String resultMsg;

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
}
