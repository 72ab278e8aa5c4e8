/*
 * Loops forever, taking flow-process domains from the error-process service's queue and passing
 * each one to doStart. If anything in a pass throws, the exception is logged, the last domain held
 * goes to putErrorQueue, and the loop continues.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ErrorPprocessPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "oc.CONTRACT.ErrorPprocessService";
	
	private ErrorPprocessService pprocessService;
	
	public ErrorPprocessPollThread(ErrorPprocessService pprocessService) {
		this.pprocessService = pprocessService;
	}

	public void run() {
		OcCflowPprocessDomain rankingsetDomain = null;
		while (true) {
			try {
				rankingsetDomain = (OcCflowPprocessDomain) pprocessService.takeQueue();
				if (null != rankingsetDomain) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + rankingsetDomain.getCflowPprocessCode());
					// An exception from doStart reaches the catch with this domain still held, so
					// this domain is the one sent to the error queue.
					pprocessService.doStart(rankingsetDomain);
				}
			} catch (Exception e) {
				// 将原数据返回队列
				logger.error(SYS_CODE, e);
				if (null != rankingsetDomain) {
					logger.error(SYS_CODE, "=======rere=======:" + rankingsetDomain.getCflowPprocessCode());
					pprocessService.putErrorQueue(rankingsetDomain);
				}
			}
		}
	}
}
