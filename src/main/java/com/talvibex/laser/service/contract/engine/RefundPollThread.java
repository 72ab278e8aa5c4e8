package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes refunds from the RefundService queue and runs them; on an exception the item goes to the
 * error queue.
 */
public class RefundPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.RefundPollThread";
	private RefundService refundService;

	public RefundPollThread(RefundService refundService) {
		this.refundService = refundService;
	}

	public void run() {
		OcRefund ocRefund = null;
		while (true) {
			try {
				ocRefund = (OcRefund) refundService.takeQueue();
				if (null != ocRefund) {
					refundService.doStart(ocRefund);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != ocRefund) {
					refundService.putErrorQueue(ocRefund);
				}
			}
		}
	}
}
