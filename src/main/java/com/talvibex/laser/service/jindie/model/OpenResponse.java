/*
 * Holds the five String parts of an open API response: code, data, subCode, subMsg and traceId.
 * Even data is a String, so any structured payload stays serialized until a caller parses it, and
 * unset parts read null.
 */
package com.talvibex.laser.service.jindie.model;

/**
 * Bean of the Kingdee bridge; the properties its callers get and set.
 */
public class OpenResponse {
	private String code;
	private String data;
	private String subCode;
	private String subMsg;
	private String traceId;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getSubCode() {
		return subCode;
	}

	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}

	public String getSubMsg() {
		return subMsg;
	}

	public void setSubMsg(String subMsg) {
		this.subMsg = subMsg;
	}

	public String getTraceId() {
		return traceId;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}
}
