/*
 * An endless worker loop that takes batches of PeProtEtc from ProtEtcService's queue and passes
 * each non-null batch to doStart. When an exception occurs, the loop logs it and puts the batch on
 * the service's error queue, then keeps polling.
 */
package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.payengine.model.PeProtEtc;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 处理线程
 */
public class ProtEtcPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "pe.CflowCrulePollThread";
	private ProtEtcService protEtcService;

	ProtEtcPollThread(ProtEtcService protEtcService) {
		this.protEtcService = protEtcService;
	}

	public void run() {
		logger.info(SYS_CODE+".run", "start");
		List<PeProtEtc> valueT = null;
		while (true) {
			try {
				valueT = (List<PeProtEtc>) protEtcService.takeQueue();
				if (null != valueT) {
					protEtcService.doStart(valueT);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != valueT) {
					protEtcService.putErrorQueue(valueT);
				}
			}
		}
	}
}
