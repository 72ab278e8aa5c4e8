/*
 * Pushes a fixed list of RsFlowdata into NumEsEngineService one item at a time, either once
 * through run or by calling off directly.
 */
package com.talvibex.laser.service.resources.numes;

import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * One-shot producer that puts a batch of flow data into the queue of NumEsEngineService.
 */
public class NumEsEnginePutThread extends AbstractEtcInfoThread {
	public final static String SYS_CODE = "rs.NumEsEnginePutThread";

	private NumEsEngineService numEsEngineService;
	private List<RsFlowdata> dataList;

	public NumEsEnginePutThread(NumEsEngineService numEsEngineService, List<RsFlowdata> dataList) {
		this.numEsEngineService = numEsEngineService;
		this.dataList = dataList;
	}

	@Override
	public void run() {
		try {
			off(dataList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}

	public void off(List<RsFlowdata> dataList) {
		// A null or empty list returns at once, queuing nothing.
		if (null == dataList || dataList.isEmpty()) {
			return;
		}
		for (RsFlowdata data : dataList) {
			// Each put has its own try, so a failure on one item is logged and the rest of the
			// list is still queued in order.
			try {
				numEsEngineService.putQueue(data);
			} catch (Exception e) {
				logger.error(SYS_CODE + ".off.e", e);
			}
		}
	}
}
