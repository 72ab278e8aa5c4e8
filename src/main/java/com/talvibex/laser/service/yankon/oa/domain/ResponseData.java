/*
 * Wraps a typed payload with a result code and message. The field initialisers make each new
 * instance report "000000" and "success" unless the two-argument constructor or the setters
 * replace them; the one-argument constructor sets only the payload.
 */
package com.talvibex.laser.service.yankon.oa.domain;

import java.io.Serializable;

/**
 * The body of the OA member-job answers (HttpResponseBean.httpBody): a result code and message,
 * success unless given.
 */
public class ResponseData<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String resultCode = "000000";

	private String resultMsg = "success";

	private T data;

	public ResponseData() {
	}

	public ResponseData(T data) {
		this.data = data;
	}

	/**
	 * No payload is set here, so data stays null.
	 */
	public ResponseData(String resultCode, String resultMsg) {
		this.resultCode = resultCode;
		this.resultMsg = resultMsg;
	}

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

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
