/*
 * Endless consumer for SendGoodsPriceDownService. It takes each queued price message, runs doStart
 * on it, and on any Exception logs under SYS_CODE and places the item on the service's error
 * queue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPriceDownPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendGoodsPriceDownPollThread";

	private SendGoodsPriceDownService sendGoodsPriceDownService;

	public SendGoodsPriceDownPollThread(SendGoodsPriceDownService sendGoodsPriceDownService) {
		this.sendGoodsPriceDownService = sendGoodsPriceDownService;
	}

	public void run() {


		// Declared before the loop so the catch can still reach the item being processed.
		JdResponseMessageContentDomain jdResponseMessageContentDomain = null;
		// The loop never ends. Null results from takeQueue are ignored, and the next take follows.
		while (true) {
			try {
				{
					jdResponseMessageContentDomain = (JdResponseMessageContentDomain) sendGoodsPriceDownService.takeQueue();
					if (null != jdResponseMessageContentDomain) {
						sendGoodsPriceDownService.doStart(jdResponseMessageContentDomain);
					}
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != jdResponseMessageContentDomain) {
					sendGoodsPriceDownService.putErrorQueue(jdResponseMessageContentDomain);
				}
			}
		}
	}
}
