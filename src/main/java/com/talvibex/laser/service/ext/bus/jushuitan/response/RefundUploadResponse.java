/*
 * Wraps an after-sale upload reply as a boxed Integer code, a message and a data object holding
 * the per-record results.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;

/**
 * 售后单上传的应答
 */
public class RefundUploadResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer code;
	private String msg;
	/**
	 * Each record's own flag and ids sit in this object, separate from the top-level code.
	 */
	private RefundResponseData data;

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

	public RefundResponseData getData() {
		return data;
	}

	public void setData(RefundResponseData data) {
		this.data = data;
	}
}
