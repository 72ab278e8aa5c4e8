/*
 * Pushes a given list of flow-data records into EsEngineService's queue once, on its own thread,
 * in list order.
 */
package com.talvibex.laser.service.resources.es;

import com.talvibex.laser.service.resources.model.RsFlowdata;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsEnginePutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
	private EsEngineService esEngineService;
	private List<RsFlowdata> rsFlowDataList;
	
	public EsEnginePutThread(EsEngineService pprocessService,List<RsFlowdata> rsFlowDataList){
		this.esEngineService=pprocessService;
		this.rsFlowDataList=rsFlowDataList;
	}
	public void run(){
		try {
			off(rsFlowDataList);
		} catch(Exception e){
			logger.error(SYS_CODE+".run.e", e);
		}
	}
	public void off(List<RsFlowdata> datas){
		// A null or empty list does nothing. An exception from putQueue stops the loop, so the
		// remaining records are not queued, and run logs the exception once.
		if(null==datas||datas.isEmpty())return;
		for (RsFlowdata nesData:datas) {
			esEngineService.putQueue(nesData);
		}
	}
}
