/*
 * Runs forever on one EsEngineService. Each pass takes a TmTmsceneApi from its queue and calls
 * doStart on it; on any exception it logs the error and passes the variable's current step to
 * putErrorQueue.
 */
package com.talvibex.laser.service.tenantmanag.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.tenantmanag.model.TmTmsceneApi;

/**
 * Consumer loop of the engine queue: runs each scene api step; a failed step goes to the error
 * queue.
 */
public class EsEnginePollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "tm.EsEnginePollThread";
	private EsEngineService esEngineService;

	public EsEnginePollThread(EsEngineService esEngineService) {
		this.esEngineService = esEngineService;
	}

	public void run() {
		TmTmsceneApi tmTmsceneApi = null;
		// There is no break or return, and the catch sits inside the loop, so a failing step never
		// ends the thread.
		while (true) {
			try {
				tmTmsceneApi = (TmTmsceneApi) esEngineService.takeQueue();
				// A null take is skipped and the loop polls again.
				if (null != tmTmsceneApi) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + tmTmsceneApi.getTmsceneApiCode());
					esEngineService.doStart(tmTmsceneApi);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != tmTmsceneApi) {
					logger.error(SYS_CODE, "=======rere=======:" + tmTmsceneApi.getTmsceneApiCode());
					esEngineService.putErrorQueue(tmTmsceneApi);
				}
			}
		}
	}
}
