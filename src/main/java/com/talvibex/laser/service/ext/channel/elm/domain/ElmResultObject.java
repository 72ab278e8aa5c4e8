package com.talvibex.laser.service.ext.channel.elm.domain;

/**
 * 饿了么返回: the call's id, its result (any value) or its error
 */
public class ElmResultObject {

	private String id;

	private Object result;

	private ElmResult.Error error;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public ElmResult.Error getError() {
		return error;
	}

	public void setError(ElmResult.Error error) {
		this.error = error;
	}
}
