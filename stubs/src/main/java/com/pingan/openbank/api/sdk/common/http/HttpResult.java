// Stand-in for the Ping An bank open-banking SDK (com.pingan.openbank.api.sdk, not on Maven Central): the answer of
// ApiClient.invoke, its HTTP status and text.
package com.pingan.openbank.api.sdk.common.http;

public class HttpResult {

	private int code;
	private String data;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
