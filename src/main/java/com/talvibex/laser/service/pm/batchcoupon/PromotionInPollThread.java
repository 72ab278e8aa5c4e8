/*
 * Drains the PromotionInThreadService queue on a thread that never returns: each item taken from
 * takeQueue is passed to doStart. When anything throws, the error is logged, the held item goes to
 * the error queue, and the outer loop starts taking again, so one failure does not stop the
 * thread.
 */
package com.talvibex.laser.service.pm.batchcoupon;

import com.talvibex.laser.service.pm.model.PmPromotionIn;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class PromotionInPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "PromotionInPollThread.PromotionInPollThread";
	private PromotionInThreadService promotionInThreadService;

	public PromotionInPollThread(PromotionInThreadService promotionInThreadService) {
		this.promotionInThreadService = promotionInThreadService;
	}

	public void run() {
		PmPromotionIn pmPromotion = null;
		for (;;) {
			try {
				for (;;) {
					pmPromotion = promotionInThreadService.takeQueue();
					// A null from takeQueue is skipped and the loop takes again.
					if (null != pmPromotion) {
						logger.debug(SYS_CODE + ".dostart", "==============:" + pmPromotion.getPromotionCode());
						promotionInThreadService.doStart(pmPromotion);
					}
				}

			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != pmPromotion) {
					logger.error(SYS_CODE, "=======rere=======:" + pmPromotion.getPromotionCode());
					promotionInThreadService.putErrorQueue(pmPromotion);
				}

			}
		}
	}
}
