/*
 * Loops forever, taking AtAuction items from the AtSignSendService queue and passing each non-null
 * one to doStart, which runs the sign send. An item whose processing throws is logged and moved to
 * the service's error queue.
 */
package com.talvibex.laser.service.at.es;

import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class AtSignSendPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "at.AtSignSendPollThread";
	private AtSignSendService atSignSendService;

	public AtSignSendPollThread(AtSignSendService atSignSendService) {
		super();
		this.atSignSendService = atSignSendService;

	}

	public void run() {

		AtAuction atChannelsend = null;
		// There is no exit condition, and Exceptions are caught per iteration, so only an Error
		// can stop this thread.
		for (;;) {
			try {

				atChannelsend = (AtAuction) atSignSendService.takeQueue();
				if (null != atChannelsend) {
					atSignSendService.doStart(atChannelsend);

				}

			} catch (Exception e) {

				logger.error(SYS_CODE, e);
				if (null != atChannelsend) {
					atSignSendService.putErrorQueue(atChannelsend);
				}
			}

		}

	}
}
