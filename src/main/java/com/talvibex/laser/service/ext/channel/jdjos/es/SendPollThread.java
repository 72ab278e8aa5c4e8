package com.talvibex.laser.service.ext.channel.jdjos.es;

import com.talvibex.laser.service.ext.channel.jdjos.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 消息出队线程
 *
 */
public class SendPollThread extends AbstractEtcInfoThread {

	/** 系统编码 */
	public static final String SYS_CODE = "fuji.SendPollThread";

	/** 发送通道服务类 */
	private SendService sendService;

	/**
	 * 消息出队线程
	 * 
	 * @param sendService
	 */
	public SendPollThread(SendService sendService) {
		this.sendService = sendService;
	}

	public void run() {
		PoolSkubean poolSkubean = null;
		// Endless loop; every exception, including one from doStart, is logged with the item
		// and the loop goes on.
		while (true) {
			try {

				poolSkubean = (PoolSkubean) sendService.takeQueue();
				if (null == poolSkubean) {
					continue;
				}
				sendService.doStart(poolSkubean);
			} catch (Exception e) {
				logger.error(SYS_CODE, poolSkubean, e);
			}
		}
	}
}
