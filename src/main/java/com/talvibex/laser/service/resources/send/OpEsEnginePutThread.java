/*
 * Feeds a fixed list of RsFlowdata into OpEsEngineService's queue once when run, one putQueue call
 * per item in list order. A null or empty list does nothing.
 */
package com.talvibex.laser.service.resources.send;

import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class OpEsEnginePutThread extends AbstractEtcInfoThread{
	
	public final static String SYS_CODE="EsEnginePutThread.ContractPutThread";
	private OpEsEngineService esEngineService;
	/**
	 * Stored as passed, not copied, so changes to the list before run are seen.
	 */
	private List<RsFlowdata> rsFlowDataList;
	
	public OpEsEnginePutThread(OpEsEngineService esEngineService,List<RsFlowdata> rsFlowDataList){
		this.esEngineService=esEngineService;
		this.rsFlowDataList=rsFlowDataList;
	}

	@Override
	public void run() {
		try {
			off(rsFlowDataList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e",e);

		}
	}



	public void off(List<RsFlowdata> rsFlowDataList) {
		if(null==rsFlowDataList||rsFlowDataList.isEmpty()){
			return ;
		}
		// No per-item catch: an exception stops the loop, leaving later items unqueued.
		for (RsFlowdata rsFlowData:rsFlowDataList) {
			esEngineService.putQueue(rsFlowData);
		}
	}
}
