package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 商品价格队列消费线程
 */
public class SendPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "fuji.SendPollThread";

	private SendService sendService;

	public SendPollThread(SendService sendService) {

		this.sendService = sendService;

	}

	@SuppressWarnings("unchecked")
	public void run() {

		PoolSkubean pool = null;

		// Runs for the life of the thread. An exception from one item is logged,
		// and the loop moves on to the next take.
		while (true) {
			try {
				pool = (PoolSkubean) sendService.takeQueue();
				if(null != pool){

					sendService.doStart(pool);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE + ".run.e", pool, e);
			}
		}
	}

}
