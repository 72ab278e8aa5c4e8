package com.talvibex.laser.html.elevator.support;

/**
 * The event a monitored elevator's collection device posts to /laserDirect/elevator/device/callback
 * (CallBackBean.data): the device's registration code and the event's data, a fault code in hex.
 */
public class CallDataObj {
	// 采集设备注册码
	private String regCode;
	// 事件数据（故障码，十六进制）
	private String eventData;

	public String getRegCode() {
		return regCode;
	}
	public void setRegCode(String regCode) {
		this.regCode = regCode;
	}
	public String getEventData() {
		return eventData;
	}
	public void setEventData(String eventData) {
		this.eventData = eventData;
	}
}
