/*
 * Loops without end, taking after-sales messages off the queue of a
 * SendOrderRefundComponentService and passing each non-null one to its doStart. When handling
 * throws, the exception is logged under SYS_CODE and the message goes to putErrorQueue before the
 * loop continues. SendOrderRefundPutComponentThread fills the same queue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 售后消息轮询
 */
public class SendOrderRefundPollComponentThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendOrderRefundPollComponentThread";


	private SendOrderRefundComponentService sendOrderRefundComponentService;

	public SendOrderRefundPollComponentThread(SendOrderRefundComponentService sendOrderRefundComponentService) {
		this.sendOrderRefundComponentService = sendOrderRefundComponentService;
	}

	public void run() {
		// Kept outside the loop so that the catch block can hand the failed message to the error
		// queue.
		JdResponseMessageContentDomain jdResponseMessageContentDomain =null;
		for (;;) {
			try {
				jdResponseMessageContentDomain = sendOrderRefundComponentService.takeQueue();
				if (null != jdResponseMessageContentDomain) {
					sendOrderRefundComponentService.doStart(jdResponseMessageContentDomain);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=jdResponseMessageContentDomain){
					sendOrderRefundComponentService.putErrorQueue(jdResponseMessageContentDomain);
				}
			}
		}

	}
}
