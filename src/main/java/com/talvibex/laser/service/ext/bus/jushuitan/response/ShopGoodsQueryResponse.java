/*
 * Holds the parsed reply of a shop goods query: a numeric code, a message and a data wrapper. The
 * query service treats only code 0 as success, and only then reads data.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.response;

import java.io.Serializable;

/**
 * 店铺商品查询的应答
 */
public class ShopGoodsQueryResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer code;
	private String msg;
	private ShopGoodsQueryResponseData data;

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

	public ShopGoodsQueryResponseData getData() {
		return data;
	}

	public void setData(ShopGoodsQueryResponseData data) {
		this.data = data;
	}
}
