package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.payengine.model.PePayment;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes the payments of PaymentBackService's queue one by one and runs them; a failed one goes to the error queue.
 */
public class PatmentBackPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pe.PatmentBackPollThread";

	private PaymentBackService service;

	PatmentBackPollThread(PaymentBackService service) {
		this.service = service;
	}

	public void run() {
		logger.info(SYS_CODE + ".run", "start");
		PePayment pePayment = null;
		while (true) {
			try {
				pePayment = service.takeQueue();
				if (null != pePayment) {
					service.doStart(pePayment);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != pePayment) {
					service.putErrorQueue(pePayment);
				}
			}
		}
	}
}
