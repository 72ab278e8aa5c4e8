/*
 * Puts each payment of one loaded page into PaymentBackService's queue in list order, doing
 * nothing for a null or empty page.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.payengine.model.PePayment;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Puts one page of payments loaded from the database into PaymentBackService's queue.
 */
public class PaymentBackPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pe.PaymentBackPutThread";

	private PaymentBackService service;
	private List<PePayment> list;

	PaymentBackPutThread(PaymentBackService service, List<PePayment> list) {
		this.service = service;
		this.list = list;
	}

	public void run() {
		if (null == list || list.isEmpty()) {
			return;
		}
		for (PePayment pePayment : list) {
			try {
				// The try is per payment, so a failed put is logged and skipped while the rest of
				// the page is still queued.
				service.putQueue(pePayment);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".run.e", e);
			}
		}
	}
}
