package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.payengine.model.PeClearOrder;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Takes the order lists of ClearProcessService's queue one by one and sends them; a failed one goes to the error queue.
 */
public class EtcInfoPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pe.EtcInfoPollThread";

	private ClearProcessService clearProcessService;

	EtcInfoPollThread(ClearProcessService clearProcessService) {
		this.clearProcessService = clearProcessService;
	}

	public void run() {
		logger.info(SYS_CODE + ".run", "start");
		List<PeClearOrder> t = null;
		while (true) {
			try {
				t = clearProcessService.takeQueue();
				if (null != t) {
					clearProcessService.doStart(t);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != t) {
					clearProcessService.putErrorQueue(t);
				}
			}
		}
	}
}
