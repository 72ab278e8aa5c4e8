/*
 * Feeds a fixed batch of channel send list records into an EsSendEngineService queue from its own
 * thread, where EsSendEnginePollThread takes them. run passes each record to putQueue in list
 * order and only logs a failure.
 */
package com.talvibex.laser.service.organize.engine;

import com.talvibex.laser.service.organize.model.OrgChannelsendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

/**
 * 渠道发送清单 提供端
 */

public class EsSendEnginePutThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";

	private EsSendEngineService esSendEngineService;

	private List<OrgChannelsendList> resChannelsendlistList;


	public EsSendEnginePutThread(EsSendEngineService esSendEngineService, List<OrgChannelsendList> resChannelsendlistList){
		this.esSendEngineService = esSendEngineService;
		this.resChannelsendlistList = resChannelsendlistList;
	}
 
	public void run() {
		try {
			off(resChannelsendlistList);
		}catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
	}

	public void off(List<OrgChannelsendList> resChannelsendlistList){
		// A null or empty list does nothing. There is no per-item catch, so one failing putQueue
		// skips every later record.
		if(null != resChannelsendlistList && !resChannelsendlistList.isEmpty()){
			for(OrgChannelsendList resChannelsendlist : resChannelsendlistList){ 
				esSendEngineService.putQueue(resChannelsendlist);
			}
		}
	}

}
