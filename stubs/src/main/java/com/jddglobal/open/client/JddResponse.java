// Stand-in for the JD Digits open gateway SDK (com.jddglobal.open, a vendor download, not on Maven Central):
// the gateway's answer code ("00000" is success) and message, common to every answer.
package com.jddglobal.open.client;

public class JddResponse {

	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
