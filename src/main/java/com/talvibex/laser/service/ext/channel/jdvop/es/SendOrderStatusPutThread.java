/*
 * Enqueues one order-status message on its own thread. run calls off with the message given to the
 * constructor, and off puts a non-null message onto SendOrderStatusService's queue for
 * SendOrderStatusPollThread to take. Exceptions from putQueue are logged under SYS_CODE and
 * swallowed, so the code that started the thread is never told of them.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 订单状态消息入队
 */
public class SendOrderStatusPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendOrderRefundPutThread";


	private SendOrderStatusService sendOrderStatusService;
	private JdResponseMessageContentDomain jdResponseMessageContentDomain;


	public SendOrderStatusPutThread(SendOrderStatusService sendOrderStatusService,
                                    JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		this.sendOrderStatusService = sendOrderStatusService;
		this.jdResponseMessageContentDomain = jdResponseMessageContentDomain;
	}

	public void run() {
		try {
			off(jdResponseMessageContentDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * A null message returns at once, with no log and nothing queued.
	 */
	public void off(JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		if (null == jdResponseMessageContentDomain) {
			return;
		}
		try {
			if (null == jdResponseMessageContentDomain) {
				logger.error(SYS_CODE + ".off :入队信息为空");
			}
			sendOrderStatusService.putQueue(jdResponseMessageContentDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".off.e", e);
		}
	}


}
