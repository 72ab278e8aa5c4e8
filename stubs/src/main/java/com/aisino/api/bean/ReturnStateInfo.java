// Stands in for com.aisino.api.bean.ReturnStateInfo of the Aisino e-invoice SDK (not served by Maven Central):
// the return state of an answer (its code and message).
package com.aisino.api.bean;

public class ReturnStateInfo {

	private String returnCode;

	private String returnMessage;

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getReturnMessage() {
		return returnMessage;
	}

	public void setReturnMessage(String returnMessage) {
		this.returnMessage = returnMessage;
	}

}
