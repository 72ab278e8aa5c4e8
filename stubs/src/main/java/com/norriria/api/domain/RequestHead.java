// Stands in for the MYbank open-api SDK (renamed com.norriria.api): the head of a bank request
// (<head> of <request>), its fields as the XML names them.
package com.norriria.api.domain;

public class RequestHead {

	private String version;
	private String appid;
	private String function;
	private String reqMsgId;
	private String inputCharset;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public String getReqMsgId() {
		return reqMsgId;
	}

	public void setReqMsgId(String reqMsgId) {
		this.reqMsgId = reqMsgId;
	}

	public String getInputCharset() {
		return inputCharset;
	}

	public void setInputCharset(String inputCharset) {
		this.inputCharset = inputCharset;
	}
}
