/*
 * Endless consumer for SendGoodsExService. It takes each queued message, passes it to doStart, and
 * on any Exception logs under SYS_CODE and returns the current item to the service through
 * putErrorQueue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsExPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendGoodsExPollThread";

	private SendGoodsExService sendGoodsExService;

	public SendGoodsExPollThread(SendGoodsExService sendGoodsExService) {
		this.sendGoodsExService = sendGoodsExService;
	}

	public void run() {


		// Declared before the loop so the catch block can still see the item that failed.
		JdResponseMessageContentDomain jdResponseMessageContentDomain = null;
		// Runs for the life of the thread. A null from takeQueue just leads to another take.
		while (true) {
			try {
				{
					jdResponseMessageContentDomain = (JdResponseMessageContentDomain) sendGoodsExService.takeQueue();
					if (null != jdResponseMessageContentDomain) {
						sendGoodsExService.doStart(jdResponseMessageContentDomain);
					}
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != jdResponseMessageContentDomain) {
					sendGoodsExService.putErrorQueue(jdResponseMessageContentDomain);
				}
			}
		}
	}
}
