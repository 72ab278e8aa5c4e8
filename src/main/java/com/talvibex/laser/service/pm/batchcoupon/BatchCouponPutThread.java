/*
 * Queues one promotion record through BatchCouponService.putQueue when the thread runs, then ends;
 * a null record is skipped.
 */
package com.talvibex.laser.service.pm.batchcoupon;

import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * One-shot producer: puts one record onto the BatchCouponService queue, then ends.
 */
public class BatchCouponPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pm.BatchCouponPutThread";

	private BatchCouponService batchCouponService;

	private PmPromotion obj;

	public BatchCouponPutThread(BatchCouponService batchCouponService, PmPromotion obj) {
		this.batchCouponService = batchCouponService;
		this.obj = obj;
	}

	public void run() {
		try {
			if (null != obj) {
				batchCouponService.putQueue(obj);
			}
		} catch (Exception e) {
			// An exception is only logged, so that record is not queued and nothing retries it.
			this.logger.error(SYS_CODE + ".run.e", e);
		}
	}
}
