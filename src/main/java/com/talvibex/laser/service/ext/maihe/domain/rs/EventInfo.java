package com.talvibex.laser.service.ext.maihe.domain.rs;

/**
 * A goods message the shop pushes (maihe's sendMess): its event (create, delete, update, sellStatusUpdate,
 * onlineStatusUpdate, priceUpdate) and its body as JSON text.
 */
public class EventInfo {

	private String event;
	private String msgBody;

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public String getMsgBody() {
		return msgBody;
	}

	public void setMsgBody(String msgBody) {
		this.msgBody = msgBody;
	}
}
