/*
 * Holds the parsed reply of a shop query, in the same shape as the shop goods query reply: a
 * numeric code, a message and a data wrapper that carries the list of shops.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;

/**
 * 店铺查询的应答
 */
public class ShopQueryResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer code;
	private String msg;
	private ShopQueryResponseData data;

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

	public ShopQueryResponseData getData() {
		return data;
	}

	public void setData(ShopQueryResponseData data) {
		this.data = data;
	}
}
