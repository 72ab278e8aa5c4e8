/*
 * Wraps an order upload reply as a code, a message and a data object that holds the per-order
 * results.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;

/**
 * 订单上传的应答
 */
public class OrderUploadResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer code;
	private String msg;
	/**
	 * Each order's own success flag sits inside this object, separate from the top-level code.
	 */
	private OrderUploadData data;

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

	public OrderUploadData getData() {
		return data;
	}

	public void setData(OrderUploadData data) {
		this.data = data;
	}
}
