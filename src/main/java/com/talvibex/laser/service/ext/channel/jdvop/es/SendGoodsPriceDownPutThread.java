/*
 * One-shot thread that feeds a single price message into SendGoodsPriceDownService's queue, for
 * SendGoodsPriceDownPollThread to process. An exception while enqueuing is only logged, so that
 * message is not retried or kept in an error queue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsPriceDownPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendGoodsPriceDownPutThread";

	private SendGoodsPriceDownService sendGoodsPriceDownService;

	private JdResponseMessageContentDomain jdResponseMessageContentDomain;

	public SendGoodsPriceDownPutThread(SendGoodsPriceDownService sendGoodsPriceDownService,
			JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		this.sendGoodsPriceDownService = sendGoodsPriceDownService;
		this.jdResponseMessageContentDomain = jdResponseMessageContentDomain;
	}

	public void run() {
		try {
			// Works only on the message captured at construction. Errors are logged with a
			// ".run.e" suffix.
			off(this.jdResponseMessageContentDomain);

		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(JdResponseMessageContentDomain jdResponseMessageContentDomain) {

		// A null message returns quietly: nothing is queued and nothing is logged.
		if (null == jdResponseMessageContentDomain) {
			return;
		}
		try {
			if (null == jdResponseMessageContentDomain) {
				logger.error(SYS_CODE + ".off :入队信息为空");
			}
			sendGoodsPriceDownService.putQueue(jdResponseMessageContentDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".off.e", e);
		}
	}

}
