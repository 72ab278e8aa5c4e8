package com.talvibex.laser.service.esb.core.monitor;

import com.talvibex.laser.service.suppercore.core.InMessage;
import com.talvibex.laser.service.suppercore.core.InvokeSupport;
import com.talvibex.laser.service.suppercore.core.OutMessage;

/**
 * The "eventSenderProxy" bean: reports the request and the response of each hop of a call to the
 * monitor.
 *
 * @see com.talvibex.laser.service.suppercore.core.InvokeId
 */
public interface MEventSender {

	/**
	 * @param id    the hop (top of the call id stack)
	 * @param async true to report without waiting
	 */
	void sendRequest(InvokeSupport id, InMessage inMessage, boolean async);

	void sendResponse(InvokeSupport id, InMessage inMessage, OutMessage outMessage, boolean async);
}
