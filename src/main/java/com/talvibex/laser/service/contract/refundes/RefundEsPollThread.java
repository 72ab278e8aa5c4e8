package com.talvibex.laser.service.contract.refundes;

import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes refunds from the RefundEsService queue and starts them; on an exception the item goes to
 * the error queue.
 */
public class RefundEsPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.RefundEsPollThread";
	private RefundEsService refundEsService;

	public RefundEsPollThread(RefundEsService refundEsService) {
		this.refundEsService = refundEsService;
	}

	public void run() {
		OcRefundDomain ocRefundDomain = null;
		while (true) {
			try {
				ocRefundDomain = (OcRefundDomain) refundEsService.takeQueue();
				if (null != ocRefundDomain) {
					refundEsService.doStart(ocRefundDomain);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != ocRefundDomain) {
					refundEsService.putErrorQueue(ocRefundDomain);
				}
			}
		}
	}
}
