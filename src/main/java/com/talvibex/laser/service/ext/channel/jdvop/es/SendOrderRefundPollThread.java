/*
 * Loops without end, taking after-sales messages from SendOrderRefundService.takeQueue and passing
 * each non-null one to doStart, which routes it to EsOrderRefundService. A message whose handling
 * throws is logged and sent to putErrorQueue, and then the next take follows.
 * SendOrderRefundPutThread supplies the queue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 售后消息轮询
 */
public class SendOrderRefundPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendMessagePollThread";


	private SendOrderRefundService sendOrderRefundService;

	public SendOrderRefundPollThread(SendOrderRefundService sendOrderRefundService) {
		this.sendOrderRefundService = sendOrderRefundService;
	}

	public void run() {
		// Lives outside the loop so that the catch block can still see the message that failed.
		JdResponseMessageContentDomain jdResponseMessageContentDomain =null;
		for (;;) {
			try {
				jdResponseMessageContentDomain = sendOrderRefundService.takeQueue();
				if (null != jdResponseMessageContentDomain) {
					sendOrderRefundService.doStart(jdResponseMessageContentDomain);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=jdResponseMessageContentDomain){
					sendOrderRefundService.putErrorQueue(jdResponseMessageContentDomain);
				}
			}
		}

	}
}
