/*
 * Single-use producer thread that puts one price message onto SendGoodsPriceExService's queue,
 * where SendGoodsPriceExPollThread picks it up. If enqueuing throws, the error is logged and
 * swallowed, and the message is not retried.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPriceExPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendGoodsPriceExPutThread";

	private SendGoodsPriceExService sendGoodsPriceExService;

	private JdResponseMessageContentDomain jdResponseMessageContentDomain;

	public SendGoodsPriceExPutThread(SendGoodsPriceExService sendGoodsPriceExService,
			JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		this.sendGoodsPriceExService = sendGoodsPriceExService;
		this.jdResponseMessageContentDomain = jdResponseMessageContentDomain;
	}

	public void run() {
		try {
			// Hands over the message stored by the constructor. Failures are logged with a
			// ".run.e" suffix.
			off(this.jdResponseMessageContentDomain);

		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(JdResponseMessageContentDomain jdResponseMessageContentDomain) {

		// A null message is ignored without logging, so nothing reaches the queue.
		if (null == jdResponseMessageContentDomain) {
			return;
		}
		try {
			if (null == jdResponseMessageContentDomain) {
				logger.error(SYS_CODE + ".off :入队信息为空");
			}
			sendGoodsPriceExService.putQueue(jdResponseMessageContentDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".off.e", e);
		}
	}

}
