package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Waits for the time of ClearProcessService's ETC info, then loads its clear orders into the queue.
 */
public class EtcInfoPutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pe.EtcInfoPutThread";

	private ClearProcessService clearProcessService;

	EtcInfoPutThread(ClearProcessService clearProcessService) {
		this.clearProcessService = clearProcessService;
	}

	public void run() {
		logger.info(SYS_CODE + ".run", "start");
		try {
			long wait = clearProcessService.getWaitTime();
			if (wait > 0) {
				Thread.sleep(wait);
			}
			clearProcessService.loadOrder();
		} catch (Exception e) {
			logger.error(SYS_CODE, e);
		}
	}
}
