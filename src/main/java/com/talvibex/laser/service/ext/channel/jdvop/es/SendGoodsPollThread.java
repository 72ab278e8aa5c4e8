/*
 * Endless consumer for SendGoodsService, held in the field sendMessageService. Each message taken
 * from the queue goes to doStart; if that throws, the failure is logged under SYS_CODE and the
 * item is handed to putErrorQueue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendMessagePollThread";

	private SendGoodsService sendMessageService;

	public SendGoodsPollThread(SendGoodsService sendMessageService) {
		this.sendMessageService = sendMessageService;
	}

	public void run() {


		// Lives outside the loop so the catch block can hand the failing item to the error queue.
		JdResponseMessageContentDomain jdResponseMessageContentDomain = null;
		// No stop condition. Each Exception is caught, logged, and the loop continues.
		while (true) {
			try {
				{
					jdResponseMessageContentDomain = (JdResponseMessageContentDomain) sendMessageService.takeQueue();
					if (null != jdResponseMessageContentDomain) {
						sendMessageService.doStart(jdResponseMessageContentDomain);
					}
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != jdResponseMessageContentDomain) {
					sendMessageService.putErrorQueue(jdResponseMessageContentDomain);
				}
			}
		}
	}
}
