/*
 * Holds an Eleme reply bound from JSON by the goods service's make method. Callers check error
 * first: a non-null error makes them return its message instead of reading result.
 */
package com.talvibex.laser.service.ext.channel.elm.domain;

import java.util.Map;

/**
 * 饿了么返回: the call's id, its result (an object) or its error
 */
public class ElmResult {

	private String id;

	/**
	 * Callers read the key "id", cast to Integer, and the key "specs", a list of maps.
	 */
	private Map<String, Object> result;

	private Error error;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Map<String, Object> getResult() {
		return result;
	}

	public void setResult(Map<String, Object> result) {
		this.result = result;
	}

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	/** the error of a failed call */
	public static class Error {

		private String code;

		private String message;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}
}
