package com.talvibex.laser.service.pm.batchcoupon;

import com.talvibex.laser.service.pm.model.PmPromotion;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Long-running consumer of the BatchCouponService queue: takes one record at a time and hands it to the
 * service; a record that fails goes to the error queue.
 */
public class BatchCouponPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pm.BatchCouponPollThread";

	private BatchCouponService batchCouponService;

	public BatchCouponPollThread(BatchCouponService batchCouponService) {
		this.batchCouponService = batchCouponService;
	}

	public void run() {
		PmPromotion obj = null;
		while (true) {
			try {
				obj = batchCouponService.takeQueue();
				if (null != obj) {
					batchCouponService.doStart(obj);
				}
			} catch (Exception e) {
				this.logger.error(SYS_CODE, e);
				if (null != obj) {
					batchCouponService.putErrorQueue(obj);
				}
			}
		}
	}
}
