/*
 * Runs an endless loop that takes order-status messages from SendOrderStatusService's queue and
 * calls doStart on each non-null one. If handling throws, the error is logged under SYS_CODE and
 * the message moves to putErrorQueue, so a failing message does not stop the loop.
 * SendOrderStatusPutThread feeds the queue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 采购订单状态轮询
 */
public class SendOrderStatusPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendMessagePollThread";


	private SendOrderStatusService sendOrderStatusService;

	public SendOrderStatusPollThread(SendOrderStatusService sendOrderStatusService) {
		this.sendOrderStatusService = sendOrderStatusService;
	}

	public void run() {
		// Declared outside the loop so that the catch block can pass the failed message to the
		// error queue.
		JdResponseMessageContentDomain jdResponseMessageContentDomain =null;
		for (;;) {
			try {
				jdResponseMessageContentDomain = sendOrderStatusService.takeQueue();
				if (null != jdResponseMessageContentDomain) {
					sendOrderStatusService.doStart(jdResponseMessageContentDomain);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=jdResponseMessageContentDomain){
					sendOrderStatusService.putErrorQueue(jdResponseMessageContentDomain);
				}
			}
		}

	}
}
