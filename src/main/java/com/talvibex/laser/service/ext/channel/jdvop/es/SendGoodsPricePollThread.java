/*
 * Runs forever, taking price-change messages from the queue of the given SendGoodsPriceService and
 * passing each non-null one to its doStart. A message whose handling throws is logged and sent to
 * putErrorQueue, and then the loop takes the next one. SendGoodsPricePutThread fills the same
 * service's queue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.JdResponseMessageContentDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 京东变价查询轮训eg 当商品价格变化时会推送消息
 */
public class SendGoodsPricePollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendGoodsPricePollThread";


	private SendGoodsPriceService sendGoodsPriceService;

	public SendGoodsPricePollThread(SendGoodsPriceService sendGoodsPriceService) {
		this.sendGoodsPriceService = sendGoodsPriceService;
	}

	public void run() {
		// Declared outside the loop so that the catch block can still reach the message that was
		// being handled.
		JdResponseMessageContentDomain jdResponseMessageContentDomain =null;
		for (;;) {
			try {
				jdResponseMessageContentDomain = sendGoodsPriceService.takeQueue();
				if (null != jdResponseMessageContentDomain) {
					sendGoodsPriceService.doStart(jdResponseMessageContentDomain);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if(null!=jdResponseMessageContentDomain){
					sendGoodsPriceService.putErrorQueue(jdResponseMessageContentDomain);
				}
			}
		}

	}
}
