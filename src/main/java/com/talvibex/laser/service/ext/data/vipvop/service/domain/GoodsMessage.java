/*
 * Wraps one vendor event message together with its event type and a DisChannel value, with no
 * logic of its own.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain;

import com.vip.cup.supply.vop.EventType;
import com.vip.cup.supply.vop.SimpleEventMessageInfo;

public class GoodsMessage {

	/**
	 * Set and read only through the accessors; all three fields stay null until they are set.
	 */
	private SimpleEventMessageInfo messageInfo;

	private EventType eventType;

	private DisChannel disChannel;

	public SimpleEventMessageInfo getMessageInfo() {
		return messageInfo;
	}

	public void setMessageInfo(SimpleEventMessageInfo messageInfo) {
		this.messageInfo = messageInfo;
	}

	public EventType getEventType() {
		return eventType;
	}

	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}

	public DisChannel getDisChannel() {
		return disChannel;
	}

	public void setDisChannel(DisChannel disChannel) {
		this.disChannel = disChannel;
	}

}
