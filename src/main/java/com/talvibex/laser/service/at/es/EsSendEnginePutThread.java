/*
 * Queues the AtChannelsendlist list given at construction into EsSendEngineService once and then
 * finishes, for EsSendEnginePollThread to take and process.
 */
package com.talvibex.laser.service.at.es;

import com.talvibex.laser.service.at.model.AtChannelsendlist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class EsSendEnginePutThread  extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread" ;
	private EsSendEngineService esSendEngineService;
	private List<AtChannelsendlist> atChannelsendlistList;
	public EsSendEnginePutThread (EsSendEngineService esSendEngineService,List<AtChannelsendlist> atChannelsendlistList) {
		super();
		this.esSendEngineService=esSendEngineService;
		this.atChannelsendlistList=atChannelsendlistList;
		
	}
	public void run() {
		try {
				
				off(atChannelsendlistList);
			
		} catch (Exception e) {
			logger.error(SYS_CODE+".run.e", e);
		}
	}

	/**
	 * A null or empty list returns at once. There is no try around each putQueue here, so an
	 * exception stops the loop, leaves the remaining items unqueued, and is logged by run.
	 */
	public void off(List<AtChannelsendlist> atChannelsendlistList) {
		if (null == atChannelsendlistList || atChannelsendlistList.isEmpty()) {
			return;
		}
		for (AtChannelsendlist pteChannelsendlist:atChannelsendlistList) {
			esSendEngineService.putQueue(pteChannelsendlist);
		}
		return;
	}
}
