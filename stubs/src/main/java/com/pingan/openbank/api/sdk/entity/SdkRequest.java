// Stand-in for the Ping An bank open-banking SDK (com.pingan.openbank.api.sdk, not on Maven Central): a request to
// one interface of the bank with its JSON body.
package com.pingan.openbank.api.sdk.entity;

import com.alibaba.fastjson.JSONObject;

public class SdkRequest {

	private String interfaceName;
	private JSONObject body;

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public JSONObject getBody() {
		return body;
	}

	public void setBody(JSONObject body) {
		this.body = body;
	}
}
