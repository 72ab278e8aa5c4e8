package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.payengine.model.PePayment;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes the payments of PaymentService's queue one by one and runs them; a failed one goes to the error queue.
 */
public class PatmentPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pe.PatmentPollThread";

	private PaymentService service;

	PatmentPollThread(PaymentService service) {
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
