/*
 * Runs an endless loop that takes send records from the shared EsEngineService queue and hands
 * each non-null one to doStart. Any exception is logged, and when a record is held it is passed to
 * putErrorQueue, so the loop keeps going.
 */
package com.talvibex.laser.service.contractorder.es;

import com.talvibex.laser.service.contractorder.model.CoCordersend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Consumer loop for send records; it never ends, so it runs on its own thread.
 */
public class EsEnginePollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "co.EsEnginePollThread";
	private EsEngineService esEngineService;

	public EsEnginePollThread(EsEngineService esEngineService) {
		this.esEngineService = esEngineService;
	}

	public void run() {
		CoCordersend coCordersend = null;
		while (true) {
			try {
				coCordersend = (CoCordersend) esEngineService.takeQueue();
				// A null take is skipped, and the loop simply asks again.
				if (null != coCordersend) {
					logger.debug(SYS_CODE + ".dostart", "==============:" + coCordersend.getCordersendCode());
					esEngineService.doStart(coCordersend);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
				if (null != coCordersend) {
					esEngineService.putErrorQueue(coCordersend);
				}
			}
		}
	}

}
