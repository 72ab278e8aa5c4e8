package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes contract flow processes from the PprocessService queue and runs them; on an exception the
 * item goes to the error queue.
 */
public class PprocessPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.PprocessPollThread";
	private PprocessService pprocessService;

	public PprocessPollThread(PprocessService pprocessService) {
		this.pprocessService = pprocessService;
	}

	public void run() {
		OcCflowPprocessDomain ocCflowPprocessDomain = null;
		while (true) {
			try {
				ocCflowPprocessDomain = (OcCflowPprocessDomain) pprocessService.takeQueue();
				if (null != ocCflowPprocessDomain) {
					pprocessService.doStart(ocCflowPprocessDomain);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != ocCflowPprocessDomain) {
					pprocessService.putErrorQueue(ocCflowPprocessDomain);
				}
			}
		}
	}
}
