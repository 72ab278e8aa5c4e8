/*
 * Consumes batch product requests in an endless loop, passing each request taken from the
 * BatchLoadService queue to that service's doStart. BatchLoadPutThread fills the same queue, so
 * both threads must share one service.
 */
package com.talvibex.laser.service.ext.skshu.send;

import com.talvibex.laser.service.ext.skshu.domain.sks.SksDisAllprodReqDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class BatchLoadPollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

	private BatchLoadService esEngineService;

	public  BatchLoadPollThread (BatchLoadService esEngineService) {
		super();
		this.esEngineService = esEngineService;
	}

	
	@Override
	public void run() {
		SksDisAllprodReqDomain sksDisAllprodReqDomain = null;
		while (true) {
			try {
				sksDisAllprodReqDomain = ( SksDisAllprodReqDomain) esEngineService.takeQueue();
	
				if (null != sksDisAllprodReqDomain) {
					// This debug line reads the embedded record, so a request without one throws
					// here and is logged below before doStart runs.
					logger.debug(SYS_CODE + ".dostart", "==============:" + sksDisAllprodReqDomain.getSksDisAllprodReDomain().getId());
					esEngineService.doStart(sksDisAllprodReqDomain );
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				// Both levels are checked because the request or its embedded record may be null.
				if (null != sksDisAllprodReqDomain && null != sksDisAllprodReqDomain.getSksDisAllprodReDomain()) {
					logger.error(SYS_CODE, "=======rere=======:" + sksDisAllprodReqDomain.getSksDisAllprodReDomain().getId());
				}
			}

		}
	}
}
