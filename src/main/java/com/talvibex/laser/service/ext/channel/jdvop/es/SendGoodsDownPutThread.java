/*
 * One-shot producer thread built around a single message. When run, it enqueues that message on
 * SendGoodsDownService so that SendGoodsDownPollThread can process it. Failures while enqueuing
 * are logged and swallowed: nothing here retries the message or sends it to the error queue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsDownPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendGoodsDownPutThread";

	private SendGoodsDownService sendGoodsDownService;

	private JdResponseMessageContentDomain jdResponseMessageContentDomain;

	public SendGoodsDownPutThread(SendGoodsDownService sendGoodsDownService,
			JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		this.sendGoodsDownService = sendGoodsDownService;
		this.jdResponseMessageContentDomain = jdResponseMessageContentDomain;
	}

	public void run() {
		// run only delegates to off with the message captured by the constructor. Any exception is
		// logged with a ".run.e" suffix.
		try {
			off(this.jdResponseMessageContentDomain);

		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(JdResponseMessageContentDomain jdResponseMessageContentDomain) {

		// A null message returns at once, so nothing is enqueued and nothing is logged.
		if (null == jdResponseMessageContentDomain) {
			return;
		}
		try {
			if (null == jdResponseMessageContentDomain) {
				logger.error(SYS_CODE + ".off :入队信息为空");
			}
            sendGoodsDownService.putQueue(jdResponseMessageContentDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".off.e", e);
		}
	}

}
