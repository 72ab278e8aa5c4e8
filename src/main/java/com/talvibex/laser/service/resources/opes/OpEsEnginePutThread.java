/*
 * One-shot producer for OpEsEngineService. run hands the constructor's list to off, which puts
 * each RsFlowdata into the service queue for OpEsEnginePollThread. A null or empty list puts
 * nothing. Each put has its own try, so one failure is logged and the remaining items are still
 * queued.
 */
package com.talvibex.laser.service.resources.opes;

import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * One-shot producer that puts a batch of flow data into the queue of OpEsEngineService.
 */
public class OpEsEnginePutThread extends AbstractEtcInfoThread {
	public final static String SYS_CODE = "rs.OpEsEnginePutThread";

	private OpEsEngineService opEsEngineService;
	private List<RsFlowdata> dataList;

	public OpEsEnginePutThread(OpEsEngineService opEsEngineService, List<RsFlowdata> dataList) {
		this.opEsEngineService = opEsEngineService;
		this.dataList = dataList;
	}

	@Override
	public void run() {
		try {
			// Catches anything off lets through, so this thread always ends by returning.
			off(dataList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * Public, so it can also queue another list directly. Items are put in list order.
	 */
	public void off(List<RsFlowdata> dataList) {
		if (null == dataList || dataList.isEmpty()) {
			return;
		}
		for (RsFlowdata data : dataList) {
			try {
				opEsEngineService.putQueue(data);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}
}
