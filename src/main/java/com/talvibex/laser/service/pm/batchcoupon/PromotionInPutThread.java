/*
 * Hands one PmPromotionIn to the PromotionInThreadService queue on its own thread, where
 * PromotionInPollThread takes it and processes it.
 */
package com.talvibex.laser.service.pm.batchcoupon;

import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class PromotionInPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "PromotionInPutThread.ContractPutThread";
	private PromotionInThreadService promotionInThreadService;
	private PmPromotionIn pmPromotionIn;

	public PromotionInPutThread(PromotionInThreadService promotionInThreadService, PmPromotionIn pmPromotionIn) {
		this.promotionInThreadService = promotionInThreadService;
		this.pmPromotionIn = pmPromotionIn;
	}

	/**
	 * Runs once: it queues the item given to the constructor and then ends. Any exception is
	 * logged and not thrown.
	 */
	public void run() {
		try {
			try {
				off(pmPromotionIn);

			} catch (Exception e) {
				logger.error(SYS_CODE + ".run.e", e);
			}
		} finally {

		}

	}

	public void off(PmPromotionIn pmPromotionIn) {
		// A null item is ignored, so nothing is queued.
		if (null == pmPromotionIn) {
			return;
		}
		promotionInThreadService.putQueue(pmPromotionIn);
	}

}
