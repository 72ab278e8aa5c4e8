package com.talvibex.laser.service.payengine.service.impl;

import com.talvibex.laser.service.payengine.model.PeClearOrder;
import com.talvibex.laser.service.payengine.model.PeClearResp;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Takes the items of ClearProcessRtService's queue one by one and runs them; a failed one goes to the error queue.
 */
public class EtcInfoRtPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "pe.EtcInfoRtPollThread";

	private ClearProcessRtService service;

	EtcInfoRtPollThread(ClearProcessRtService service) {
		this.service = service;
	}

	public void run() {
		logger.info(SYS_CODE + ".run", "start");
		List<PeClearOrder> t = null;
		while (true) {
			try {
				t = service.takeQueue();
				if (null != t) {
					service.doStart(t);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != t) {
					service.putErrorQueue(t);
				}
			}
		}
	}
}
