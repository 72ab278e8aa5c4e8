/*
 * Runs as an endless consumer: each pass takes one RsFlowdata from NumEsEngineService and hands it
 * to that same service's doStart, skipping null items.
 */
package com.talvibex.laser.service.resources.numes;

import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes flow data from the queue of NumEsEngineService and sends it.
 */
public class NumEsEnginePollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "rs.NumEsEnginePollThread";

	private NumEsEngineService numEsEngineService;

	public NumEsEnginePollThread(NumEsEngineService numEsEngineService) {
		this.numEsEngineService = numEsEngineService;
	}

	public void run() {
		RsFlowdata rsFlowdata = null;
		// The loop has no exit condition, and each exception is logged under SYS_CODE before the
		// next take, so one bad item does not end polling.
		while (true) {
			try {
				rsFlowdata = numEsEngineService.takeQueue();
				if (null != rsFlowdata) {
					numEsEngineService.doStart(rsFlowdata);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
			}
		}
	}
}
