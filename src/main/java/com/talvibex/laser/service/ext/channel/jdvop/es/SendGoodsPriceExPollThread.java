/*
 * Endless consumer for SendGoodsPriceExService. Every message taken from the queue is passed to
 * doStart. If that throws, the error is logged under SYS_CODE and the current item is returned
 * through putErrorQueue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPriceExPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendGoodsPriceExPollThread";

	private SendGoodsPriceExService sendGoodsPriceExService;

	public SendGoodsPriceExPollThread(SendGoodsPriceExService sendGoodsPriceExService) {
		this.sendGoodsPriceExService = sendGoodsPriceExService;
	}

	public void run() {


		// Declared outside the loop so the catch block still has the item that failed.
		JdResponseMessageContentDomain jdResponseMessageContentDomain = null;
		// Runs for the lifetime of the thread. A null from takeQueue is skipped, and each
		// Exception is caught without ending the loop.
		while (true) {
			try {
				{
					jdResponseMessageContentDomain = (JdResponseMessageContentDomain) sendGoodsPriceExService.takeQueue();
					if (null != jdResponseMessageContentDomain) {
						sendGoodsPriceExService.doStart(jdResponseMessageContentDomain);
					}
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != jdResponseMessageContentDomain) {
					sendGoodsPriceExService.putErrorQueue(jdResponseMessageContentDomain);
				}
			}
		}
	}
}
