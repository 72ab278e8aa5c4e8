/*
 * Endless worker loop that drains SendDataExService's queue. Each PoolSkubean taken is passed to
 * doStart; if that throws, the error is logged under SYS_CODE and the item goes to the service's
 * error queue.
 */
package com.talvibex.laser.service.ext.channel.jdvop.es;

import com.talvibex.laser.service.ext.channel.jdvop.domain.PoolSkubean;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendDataPollExThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "jdvop.SendDataPollExThread";

	private SendDataExService sendDataExService;

	public SendDataPollExThread(SendDataExService sendDataExService) {
		this.sendDataExService = sendDataExService;
	}

	public void run() {


		// Declared outside the loop so the catch block can still reach the item that was being
		// processed when the failure happened.
		PoolSkubean sgSendgoodsData = null;
		// There is no exit condition, and every Exception is caught, so one bad item does not stop
		// the thread.
		while (true) {
			try {
				{
					sgSendgoodsData = (PoolSkubean) sendDataExService.takeQueue();
					if (null != sgSendgoodsData) {
						sendDataExService.doStart(sgSendgoodsData);
					}
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != sgSendgoodsData) {
					sendDataExService.putErrorQueue(sgSendgoodsData);
				}
			}
		}
	}
}
