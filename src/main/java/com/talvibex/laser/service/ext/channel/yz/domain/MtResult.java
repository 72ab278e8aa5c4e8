package com.talvibex.laser.service.ext.channel.yz.domain;

import java.util.Map;

/**
 * Answer of the shop platform's gateway to 304_yz's goods and store calls: its data, or its error
 * (a map with the message under "msg"), and a message.
 */
public class MtResult {

	private Object data;

	private Map<String, Object> error;

	private String msg;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Map<String, Object> getError() {
		return error;
	}

	public void setError(Map<String, Object> error) {
		this.error = error;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
