package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes send-goods flow processes from the PprocessService queue and runs them; on an exception the
 * item goes to the error queue.
 */
public class PprocessPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "sg.PprocessPollThread";
	private PprocessService pprocessService;

	public PprocessPollThread(PprocessService pprocessService) {
		this.pprocessService = pprocessService;
	}

	public void run() {
		SgCflowPprocessDomain sgCflowPprocessDomain = null;
		while (true) {
			try {
				sgCflowPprocessDomain = (SgCflowPprocessDomain) pprocessService.takeQueue();
				if (null != sgCflowPprocessDomain) {
					pprocessService.doStart(sgCflowPprocessDomain);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != sgCflowPprocessDomain) {
					pprocessService.putErrorQueue(sgCflowPprocessDomain);
				}
			}
		}
	}
}
