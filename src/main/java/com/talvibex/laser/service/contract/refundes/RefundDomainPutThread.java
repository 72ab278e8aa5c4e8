/*
 * Queues each OcRefundDomain of the list given at construction on the RefundEsService queue, once
 * and in list order, and then the thread ends. Any exception is caught and logged with the
 * ".run.e" suffix.
 */
package com.talvibex.laser.service.contract.refundes;

import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Puts newly saved refunds on the RefundEsService queue.
 */
public class RefundDomainPutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.RefundDomainPutThread";
	private RefundEsService refundEsService;
	private List<OcRefundDomain> ocRefundDomainList;

	public RefundDomainPutThread(RefundEsService refundEsService, List<OcRefundDomain> ocRefundDomainList) {
		this.refundEsService = refundEsService;
		this.ocRefundDomainList = ocRefundDomainList;
	}

	public void run() {
		try {
			// Only null is checked here; an empty list just runs the loop zero times. An exception
			// from putQueue skips the remaining refunds.
			if (null == ocRefundDomainList) {
				return;
			}
			for (OcRefundDomain ocRefundDomain : ocRefundDomainList) {
				refundEsService.putQueue(ocRefundDomain);
			}
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}
}
