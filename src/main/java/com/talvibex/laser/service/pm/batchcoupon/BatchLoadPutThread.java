/*
 * Queues a list of records through BatchLoadService.putQueue on its own thread; run logs any
 * exception with the key SYS_CODE + ".run.e".
 */
package com.talvibex.laser.service.pm.batchcoupon;

import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * One-shot producer: puts each record of a list onto the BatchLoadService queue, then ends.
 */
public class BatchLoadPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pm.BatchLoadPutThread";

	private BatchLoadService batchLoadService;

	private List<PmPromotionIn> list;

	public BatchLoadPutThread(BatchLoadService batchLoadService, List<PmPromotionIn> list) {
		this.batchLoadService = batchLoadService;
		this.list = list;
	}

	public void run() {
		try {
			off(list);
		} catch (Exception e) {
			this.logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * Also callable directly. A null or empty list does nothing; if putQueue throws, records
	 * before the failing one stay queued and the rest are skipped.
	 */
	public void off(List<PmPromotionIn> list) {
		if (null == list || list.isEmpty()) {
			return;
		}
		for (PmPromotionIn obj : list) {
			batchLoadService.putQueue(obj);
		}
	}
}
