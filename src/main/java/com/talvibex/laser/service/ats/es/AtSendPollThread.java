/*
 * Runs an endless worker loop that takes single auctions from the send service's queue and hands
 * each one to doStart. An item whose processing throws is logged and put on the service's error
 * queue, and the loop goes on to the next take.
 */
package com.talvibex.laser.service.ats.es;

import com.talvibex.laser.service.ats.model.AtSingleAuction;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 113_ats: the single auctions' send queue, as 111's at/es/AtSendPollThread.java is for auctions.
 */
public class AtSendPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "at.SendPollThread";
	private AtSendService sendService;

	public AtSendPollThread(AtSendService sendService) {
		super();
		this.sendService = sendService;

	}

	public void run() {

		AtSingleAuction atChannelsend = null;
		for (;;) {
			try {

				// A null take is skipped, and the loop polls again.
				atChannelsend = (AtSingleAuction) sendService.takeQueue();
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
