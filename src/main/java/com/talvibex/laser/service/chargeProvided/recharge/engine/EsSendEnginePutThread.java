/*
 * A one-shot producer thread that puts every CpRechargeSendList from the list given to its
 * constructor onto the EsSendEngineService queue, and then ends.
 */
package com.talvibex.laser.service.chargeProvided.recharge.engine;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE="EsEnginePutThread.ContractPutThread";
	private  EsSendEngineService esSendEngineService;
	private List<CpRechargeSendList> resChannelsendlistList;
	
	public EsSendEnginePutThread(EsSendEngineService esSendEngineService,List<CpRechargeSendList> resChannelsendlistList){
		this.esSendEngineService=esSendEngineService;
		this.resChannelsendlistList=resChannelsendlistList;
	}
	public void run() {
		try{
			// An exception from off is logged and ends the thread, so any items after the failing
			// putQueue are not queued.
			off(resChannelsendlistList);
		}catch(Exception e){
			logger.error(SYS_CODE+".run.e", e);
		}
	}
	public void off(List<CpRechargeSendList> resChannelsendlistList){
		// A null or empty list queues nothing, and the thread exits without logging.
		if(null==resChannelsendlistList||resChannelsendlistList.isEmpty()){
			return;
		}
		// Items are queued in list order with no per-item try, so the first exception stops the
		// loop.
		for(CpRechargeSendList resChannelsendlist: resChannelsendlistList){
			esSendEngineService.putQueue(resChannelsendlist);
		}
		
		
	}

}
