/*
 * Endless consumer loop for OpEsEngineService. It takes RsFlowdata from the service queue, which
 * OpEsEnginePutThread fills, and passes each non-null item to doStart. Any exception is logged
 * under SYS_CODE and the next item is taken.
 */
package com.talvibex.laser.service.resources.opes;


import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes flow data from the queue of OpEsEngineService and sends it.
 */
public class OpEsEnginePollThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "rs.OpEsEnginePollThread";

	private OpEsEngineService opEsEngineService;

	public OpEsEnginePollThread(OpEsEngineService opEsEngineService) {
		this.opEsEngineService = opEsEngineService;
	}

	/**
	 * No exit condition. An item whose doStart throws is logged and is not put back into the queue
	 * here.
	 */
	public void run() {
		RsFlowdata rsFlowdata = null;
		while (true) {
			try {
				rsFlowdata = opEsEngineService.takeQueue();
				if (null != rsFlowdata) {
					opEsEngineService.doStart(rsFlowdata);
				}
			} catch (Exception e) {
				logger.error(SYS_CODE, e);
			}
		}
	}
}
