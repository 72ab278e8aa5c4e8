package com.talvibex.laser.service.esb.core.monitor;

import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.InvokeSupport;
import com.talvibex.laser.service.suppercore.core.OutMessage;
import com.talvibex.laser.service.suppercore.log.SupperLogUtil;

import org.springframework.stereotype.Service;

/**
 * The monitor of this application: each hop's request and response go to the log.
 */
@Service("eventSenderProxy")
public class EventSenderProxy implements MEventSender {

	private static final SupperLogUtil logger = new SupperLogUtil(EventSenderProxy.class);

	@Override
	public void sendRequest(InvokeSupport id, InMessage inMessage, boolean async) {
		logger.debug("ecore.ESB.CORE.monitor.request", id + ":" + (null == inMessage ? null : inMessage.getAllParamMap()));
	}

	@Override
	public void sendResponse(InvokeSupport id, InMessage inMessage, OutMessage outMessage, boolean async) {
		logger.debug("ecore.ESB.CORE.monitor.response", id + ":" + (null == outMessage ? null : outMessage.getBody()));
	}
}
