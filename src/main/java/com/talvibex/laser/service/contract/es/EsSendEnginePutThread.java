/*
 * Runs a one-shot producer that feeds a list of OcSendcontractDatalist, fixed at construction,
 * into EsSendEngineService through putQueue. EsSendEnginePollThread later takes these items back
 * out through takeQueue on the same service.
 */
package com.talvibex.laser.service.contract.es;

import com.talvibex.laser.service.contract.model.OcSendcontractDatalist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 *   多进程引擎
 */
public class EsSendEnginePutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
	private EsSendEngineService esSendEngineService;
	private List<OcSendcontractDatalist> ocSendcontractDatalistList;

	public EsSendEnginePutThread(EsSendEngineService esSendEngineService,List<OcSendcontractDatalist> ocSendcontractDatalistList) {
		this.esSendEngineService = esSendEngineService;
		this.ocSendcontractDatalistList=ocSendcontractDatalistList;
	}
	
	@Override
	public void run() {
		try {
			off(ocSendcontractDatalistList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}
	
	/**
	 * Returns at once on a null or empty list. Otherwise it enqueues in list order, and a throw
	 * from putQueue leaves the later items unqueued, with the error only logged by run.
	 */
	public void off(List<OcSendcontractDatalist> ocSendcontractDatalistList) {
		if(null==ocSendcontractDatalistList || ocSendcontractDatalistList.isEmpty()){
			return;
		}
		for (OcSendcontractDatalist ocSendcontractDatalist : ocSendcontractDatalistList) {
			esSendEngineService.putQueue(ocSendcontractDatalist);
		}		
	}
}
