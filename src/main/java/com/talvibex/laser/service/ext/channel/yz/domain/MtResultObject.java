package com.talvibex.laser.service.ext.channel.yz.domain;

import java.util.Map;

/**
 * Answer of the shop platform's gateway bound as any value: its data and its error.
 */
public class MtResultObject {

	private Object data;

	private Map<String, Object> error;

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
}
