/*
 * Runs an endless loop that takes AtAuction items from the AtSendService queue and passes each
 * non-null one to doStart. If processing throws, the exception is logged and the item goes to the
 * service's error queue.
 */
package com.talvibex.laser.service.at.es;

import com.talvibex.laser.service.auction.job.model.AtAuction;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class AtSendPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "at.SendPollThread";
	private AtSendService sendService;

	public AtSendPollThread(AtSendService sendService) {
		super();
		this.sendService = sendService;

	}

	public void run() {

		AtAuction atChannelsend = null;
		// The loop has no exit, and each Exception is caught inside it, so the thread ends only if
		// an Error escapes.
		for (;;) {
			try {

				atChannelsend = (AtAuction) sendService.takeQueue();
				if (null != atChannelsend) {
					sendService.doStart(atChannelsend);

				}

			} catch (Exception e) {

				logger.error(SYS_CODE, e);
				if (null != atChannelsend) {
					sendService.putErrorQueue(atChannelsend);
				}
			}

		}

	}
}
