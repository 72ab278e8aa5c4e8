/*
 * Serializable bean with two strings, a result code and a message, and no checks on either.
 * NewInstanceResp extends it, so every new-instance answer carries these two fields as well.
 */
package com.talvibex.laser.service.hw.saas.domain;

import java.io.Serializable;

/**
 * Answer to the marketplace: result code and message.
 */
public class BaseResp implements Serializable {

	private static final long serialVersionUID = 310247749000671276L;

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
