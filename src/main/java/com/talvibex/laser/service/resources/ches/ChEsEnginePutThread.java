/*
 * Runs once to move a list of flow data onto ChEsEngineService's queue item by item, for
 * ChEsEnginePollThread to consume.
 */
package com.talvibex.laser.service.resources.ches;

import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * One-shot producer that puts a batch of flow data into the queue of ChEsEngineService.
 */
public class ChEsEnginePutThread extends AbstractEtcInfoThread {
	public final static String SYS_CODE = "rs.ChEsEnginePutThread";

	private ChEsEngineService chEsEngineService;
	private List<RsFlowdata> dataList;

	public ChEsEnginePutThread(ChEsEngineService chEsEngineService, List<RsFlowdata> dataList) {
		this.chEsEngineService = chEsEngineService;
		this.dataList = dataList;
	}

	@Override
	public void run() {
		try {
			// The list is not cleared after this call, unlike in the channeles put threads, so
			// running again queues the same items again.
			off(dataList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	/**
	 * A failed put is logged and the loop continues, so one bad item drops only itself. A null or
	 * empty list queues nothing.
	 */
	public void off(List<RsFlowdata> dataList) {
		if (null == dataList || dataList.isEmpty()) {
			return;
		}
		for (RsFlowdata data : dataList) {
			try {
				chEsEngineService.putQueue(data);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}
}
