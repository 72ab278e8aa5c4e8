/*
 * Feeds a fixed list of send records into EsEngineService through putQueue, one at a time and in
 * list order, and then returns; EsEnginePollThread drains the same service. An exception is logged
 * under SYS_CODE, and the remaining items of the list are not enqueued.
 */
package com.talvibex.laser.service.contractorder.es;

import com.talvibex.laser.service.contractorder.model.CoCordersend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * Producer that pushes a list of send records into the engine queue once and then ends.
 */
public class EsEnginePutThread extends AbstractEtcInfoThread {

	public static final String SYS_CODE = "co.EsEnginePutThread";
	private EsEngineService esEngineService;
	private List<CoCordersend> coCordersendList;

	public EsEnginePutThread(EsEngineService esEngineService, List<CoCordersend> coCordersendList) {
		this.esEngineService = esEngineService;
		this.coCordersendList = coCordersendList;
	}

	public void run() {
		try {
			off(coCordersendList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<CoCordersend> coCordersendList) {
		// A null or empty list enqueues nothing.
		if (null == coCordersendList || coCordersendList.isEmpty()) {
			return;
		}
		for (CoCordersend coCordersend : coCordersendList) {
			esEngineService.putQueue(coCordersend);
		}
	}

}
