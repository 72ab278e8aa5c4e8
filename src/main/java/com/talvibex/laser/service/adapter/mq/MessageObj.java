package com.talvibex.laser.service.adapter.mq;

import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.OutMessage;

/**
 * What a consumer made of one mq message: the call, its answer, and whether it was a heartbeat.
 */
public class MessageObj {

	private InMessage inMessage;
	private OutMessage outMessage;
	private boolean heartbeat;

	public InMessage getInMessage() {
		return inMessage;
	}

	public void setInMessage(InMessage inMessage) {
		this.inMessage = inMessage;
	}

	public OutMessage getOutMessage() {
		return outMessage;
	}

	public void setOutMessage(OutMessage outMessage) {
		this.outMessage = outMessage;
	}

	public boolean isHeartbeat() {
		return heartbeat;
	}

	public void setHeartbeat(boolean heartbeat) {
		this.heartbeat = heartbeat;
	}
}
