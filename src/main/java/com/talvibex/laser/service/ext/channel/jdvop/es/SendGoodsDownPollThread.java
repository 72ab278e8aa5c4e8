/*
 * Long-running consumer for SendGoodsDownService. It takes JD message content items off the
 * service's queue without end and dispatches each through doStart. On any Exception it logs under
 * SYS_CODE and pushes the current item onto the service's error queue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsDownPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendGoodsDownPollThread";

	private SendGoodsDownService sendGoodsDownService;

	public SendGoodsDownPollThread(SendGoodsDownService sendGoodsDownService) {
		this.sendGoodsDownService = sendGoodsDownService;
	}

	public void run() {


		// Kept outside the loop so the catch can hand the item in progress to putErrorQueue.
		JdResponseMessageContentDomain jdResponseMessageContentDomain = null;
		while (true) {
			try {
				{
					jdResponseMessageContentDomain = (JdResponseMessageContentDomain) sendGoodsDownService.takeQueue();
					// A null from takeQueue is skipped, and the loop polls again.
					if (null != jdResponseMessageContentDomain) {
						sendGoodsDownService.doStart(jdResponseMessageContentDomain);
					}
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != jdResponseMessageContentDomain) {
					sendGoodsDownService.putErrorQueue(jdResponseMessageContentDomain);
				}
			}
		}
	}
}
