/*
 * Endlessly takes items from SendRulenumService's queue and processes each, so one thread instance
 * serves the queue for its whole life.
 */
package com.talvibex.laser.service.ul.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.ul.domain.UlDowmDomain;

/**
 * Worker that drains the rule-count queue one item at a time and hands each to
 * SendRulenumService.doStart.
 */
public class SendRulenumPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "ul.SendRulenumPollThread";

	private SendRulenumService sendRulenumService;

	public SendRulenumPollThread(SendRulenumService sendRulenumService) {
		this.sendRulenumService = sendRulenumService;
	}

	@Override
	public void run() {
		// Declared outside the try so the catch block can still see the item being processed.
		UlDowmDomain ulDowmDomain = null;
		while (true) {
			try {
				ulDowmDomain = sendRulenumService.takeQueue();
				if (null != ulDowmDomain)
					sendRulenumService.doStart(ulDowmDomain);
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				// After logging, a failed item goes to the error queue and the loop continues
				// rather than ending the thread.
				if (null != ulDowmDomain)
					sendRulenumService.putErrorQueue(ulDowmDomain);
			}
		}
	}

}
