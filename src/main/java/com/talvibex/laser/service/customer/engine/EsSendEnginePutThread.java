/*
 * Producer for EsSendEngineService: run puts every CtChannelsendList from its constructor list
 * onto the service's queue, unchanged, for EsSendEnginePollThread to consume.
 */
package com.talvibex.laser.service.customer.engine;

import com.talvibex.laser.service.customer.model.CtChannelsendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
	private EsSendEngineService esSendEngineService;

	private List<CtChannelsendList> resChannelsendlistList;
	
	
	public EsSendEnginePutThread(EsSendEngineService esSendEngineService,List<CtChannelsendList> resChannelsendlistList) {
		this.esSendEngineService = esSendEngineService;
		this.resChannelsendlistList = resChannelsendlistList;
	}


	@Override
	public void run() {
		// An exception from off is logged and ends the thread, so items after the failing one are
		// not queued. SendPutThread differs here, because it catches failures per item.
		try {
			off(resChannelsendlistList);
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
	}
	
	
	public void off(List<CtChannelsendList> resChannelsendlistList) {
		if(null==resChannelsendlistList||resChannelsendlistList.isEmpty()){
			return ;
		}
		for (CtChannelsendList resChannelsendlist : resChannelsendlistList) {
			esSendEngineService.putQueue(resChannelsendlist);
		}
		
	}
	

}
