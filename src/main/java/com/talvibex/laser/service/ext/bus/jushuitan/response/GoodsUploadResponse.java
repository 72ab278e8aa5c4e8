/*
 * Holds the reply to a goods upload as a boxed Integer code and a message. There is no data part,
 * so the outcome can only be judged from code and msg.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;

/**
 * 普通商品上传的应答
 */
public class GoodsUploadResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer code;
	private String msg;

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
}
