/*
 * Response of the delivery channel as parsed by sendComOrder: status, where "fail" or blank means
 * failure, a msg returned to the caller on failure, and an untyped data payload.
 */
package com.talvibex.laser.service.ext.channel.ddwl.domain;

/**
 * 点点物流返回: status ("fail" on a failure), msg and data
 */
public class DdwlResult {

	private String status;

	private String msg;

	private Object data;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
