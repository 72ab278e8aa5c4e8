// Stands in for BOCOM's open-platform SDK (com.bocom.api, not on Maven Central): the answer of a
// service, its head and body as the gateway's JSON gives them.
package com.bocom.api;

import java.util.Map;

public class BocomResponse {

	private Map<String, Object> rspHead;
	private Map<String, Object> rspBody;

	public Map<String, Object> getRspHead() {
		return rspHead;
	}

	public void setRspHead(Map<String, Object> rspHead) {
		this.rspHead = rspHead;
	}

	public Map<String, Object> getRspBody() {
		return rspBody;
	}

	public void setRspBody(Map<String, Object> rspBody) {
		this.rspBody = rspBody;
	}
}
