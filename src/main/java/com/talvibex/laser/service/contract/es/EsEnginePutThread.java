/*
 * Runs a one-shot producer that pushes a list fixed at construction into EsEngineService through
 * putQueue. EsEnginePollThread later takes items from the same service through takeQueue. run
 * enqueues the list once and then returns.
 */
package com.talvibex.laser.service.contract.es;

import com.talvibex.laser.service.contract.model.OcSendcontractData;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 *   多进程引擎
 */
public class EsEnginePutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
	private EsEngineService esEngineService;
	private List<OcSendcontractData> ocSendcontractDataList;

	public EsEnginePutThread(EsEngineService pprocessService,List<OcSendcontractData> ocSendcontractDataList) {
		this.esEngineService = pprocessService;
		this.ocSendcontractDataList=ocSendcontractDataList;
	}
	
	@Override
	public void run() {
		try {
			// If putQueue throws midway, the loop stops and items after the failing one are never
			// queued. The exception is only logged.
			off(ocSendcontractDataList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}
	
	public void off(List<OcSendcontractData> ocSendcontractDataList) {
		if(null==ocSendcontractDataList || ocSendcontractDataList.isEmpty()){
			return;
		}
		for (OcSendcontractData ocSendcontractData : ocSendcontractDataList) {
			// Items are enqueued in list order, one putQueue call each.
			esEngineService.putQueue(ocSendcontractData);
		}		
	}
}
