/*
 * Runnable job that queues each refund of refundList on RefundService in list order. A null list
 * does nothing and an empty one queues nothing. An exception is logged under SYS_CODE, and the
 * rest of the list is not queued.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcRefund;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Puts a page of refunds on the RefundService queue.
 */
public class RefundPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.RefundPutThread";
	private RefundService refundService;
	private List<OcRefund> refundList;

	public RefundPutThread(RefundService refundService, List<OcRefund> refundList) {
		this.refundService = refundService;
		this.refundList = refundList;
	}

	public void run() {
		try {
			if (null == refundList) {
				return;
			}
			for (OcRefund ocRefund : refundList) {
				refundService.putQueue(ocRefund);
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}
}
