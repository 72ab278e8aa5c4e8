/*
 * Single-use thread that places one message onto SendGoodsExService's queue for
 * SendGoodsExPollThread to consume. Exceptions are logged and dropped, so a message that fails to
 * enqueue is not kept anywhere else.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendGoodsExPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendMessagePutThread";


	private SendGoodsExService sendGoodsExService;

	private JdResponseMessageContentDomain jdResponseMessageContentDomain;

	public SendGoodsExPutThread(SendGoodsExService sendGoodsExService,
			JdResponseMessageContentDomain jdResponseMessageContentDomain) {
		this.sendGoodsExService = sendGoodsExService;
		this.jdResponseMessageContentDomain = jdResponseMessageContentDomain;
	}

	public void run() {
		try {
			// Enqueues the message given to the constructor. A failure is logged with ".run.e".
			off(this.jdResponseMessageContentDomain);

		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(JdResponseMessageContentDomain jdResponseMessageContentDomain) {

		// A null message is dropped without a log entry.
		if (null == jdResponseMessageContentDomain) {
			return;
		}
		try {
			if (null == jdResponseMessageContentDomain) {
				logger.error(SYS_CODE + ".off :入队信息为空");
			}
			sendGoodsExService.putQueue(jdResponseMessageContentDomain);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".off.e", e);
		}
	}

}
