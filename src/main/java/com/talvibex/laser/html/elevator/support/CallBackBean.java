/*
 * Body of a device callback: a type code, matched against CallBackTypeEnum codes, and the event
 * payload passed to the chosen handler.
 */
package com.talvibex.laser.html.elevator.support;

public class CallBackBean {
	// 回调业务
	private String callbacktype;
	// 事件参数
	private CallDataObj data;
	
	public String getCallbacktype() {
		return callbacktype;
	}
	public void setCallbacktype(String callbacktype) {
		this.callbacktype = callbacktype;
	}
	public CallDataObj getData() {
		return data;
	}
	public void setData(CallDataObj data) {
		this.data = data;
	}
	
}
