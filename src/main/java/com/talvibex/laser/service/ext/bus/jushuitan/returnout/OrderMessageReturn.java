/*
 * Carries the reply returned for pushed messages. Its code is a String, so it is set and compared
 * as text, unlike the Integer code of the authorization reply.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.returnout;

import java.io.Serializable;

/**
 * 聚水潭推送（发货、库存、售后、商品）的答复：code "0" 成功，"-1" 失败
 */
public class OrderMessageReturn implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
