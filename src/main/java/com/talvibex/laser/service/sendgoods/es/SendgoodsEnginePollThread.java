/*
 * Endless consumer thread. It takes send-goods bills from the SendgoodsEngineService queue and
 * passes each one to doStart. An exception is logged and the current bill goes to the error queue.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes send-goods bills from the SendgoodsEngineService queue and runs them; on an exception the
 * item goes to the error queue.
 */
public class SendgoodsEnginePollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "sg.SendgoodsEnginePollThread";
	private SendgoodsEngineService sendgoodsEngineService;

	public SendgoodsEnginePollThread(SendgoodsEngineService sendgoodsEngineService) {
		this.sendgoodsEngineService = sendgoodsEngineService;
	}

	public void run() {
		// Declared outside the loop so the catch block can reach the bill being processed.
		SgSendgoodsDomain sgSendgoodsDomain = null;
		// The loop has no exit condition, and every exception is caught inside it, so the thread
		// keeps polling.
		while (true) {
			try {
				sgSendgoodsDomain = (SgSendgoodsDomain) sendgoodsEngineService.takeQueue();
				// A null from takeQueue is skipped and polling goes on.
				if (null != sgSendgoodsDomain) {
					sendgoodsEngineService.doStart(sgSendgoodsDomain);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				// Requeues the failed bill on the error queue instead of dropping it.
				if (null != sgSendgoodsDomain) {
					sendgoodsEngineService.putErrorQueue(sgSendgoodsDomain);
				}
			}
		}
	}
}
