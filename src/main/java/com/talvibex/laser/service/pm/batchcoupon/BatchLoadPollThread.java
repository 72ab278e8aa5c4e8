package com.talvibex.laser.service.pm.batchcoupon;

import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Long-running consumer of the BatchLoadService queue: takes one record at a time and hands it to the
 * service; a record that fails goes to the error queue.
 */
public class BatchLoadPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pm.BatchLoadPollThread";

	private BatchLoadService batchLoadService;

	public BatchLoadPollThread(BatchLoadService batchLoadService) {
		this.batchLoadService = batchLoadService;
	}

	public void run() {
		PmPromotionIn obj = null;
		while (true) {
			try {
				obj = batchLoadService.takeQueue();
				if (null != obj) {
					batchLoadService.doStart(obj);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				if (null != obj) {
					batchLoadService.putErrorQueue(obj);
				}
			}
		}
	}
}
