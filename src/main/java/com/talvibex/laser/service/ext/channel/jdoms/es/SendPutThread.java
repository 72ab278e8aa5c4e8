/*
 * Producer for goods-price items: one instance holds a list of PoolSkubean and, when run, enqueues
 * each item on SendService, where SendPollThread takes it and passes it to doStart.
 */
package com.talvibex.laser.service.ext.channel.jdoms.es;

import com.talvibex.laser.service.ext.channel.jdoms.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 商品价格入队线程
 */
public class SendPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "fuji.SendPutThread";

	private SendService sendService;
	private  List<PoolSkubean> poolSkubeanList;

	public SendPutThread(SendService sendService, List<PoolSkubean> poolSkubeanList) {

		this.sendService = sendService;
		this.poolSkubeanList = poolSkubeanList;

	}

	@SuppressWarnings("unchecked")
	public void run() {

		try {

			off(poolSkubeanList);

		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		} finally {

		}
		return;
	}


	public void off( List<PoolSkubean> poolSkubeanList)  {
		if (null == poolSkubeanList || poolSkubeanList.isEmpty()) {
			return ;
		}

		// Each item is enqueued in its own try, so one failed put is logged and the rest of the
		// list is still queued.
		for (PoolSkubean pool : poolSkubeanList) {
			try {
				sendService.putQueue(pool);

			} catch (Exception e) {
				logger.error(SYS_CODE+".off.e", e);
			}
		}
	}


}
