/*
 * Feeds a list of channel send lists, given at construction, into the EsinfSendEngineService queue
 * once when run.
 */
package com.talvibex.laser.service.distribution.esinf;

import com.talvibex.laser.service.distribution.model.DisChannelsendlist;

import java.util.List;

public class EsinfSendEnginePutThread extends com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread{
	/** 系统机构. */
	public static final String SYS_CODE = "EsEnginePutThread"+"."+"ContractPutThread";

	private EsinfSendEngineService esSendEngineService;
	
	private List<DisChannelsendlist> disChannelsendlistList;
	
	public EsinfSendEnginePutThread(EsinfSendEngineService esSendEngineService,List<DisChannelsendlist> disChannelsendlistList) {
		this.esSendEngineService=esSendEngineService;
		this.disChannelsendlistList=disChannelsendlistList;
	}
	public void run() {
		try {
			// Any exception from off is only logged, and the thread then ends.
			off(disChannelsendlistList);
		}  catch (Exception e) {
			logger.error(SYS_CODE+".run.e",e);
		}
	}

	public void off(List<DisChannelsendlist> disChannelsendlistList) {
		// A null or empty list enqueues nothing.
		if (null == disChannelsendlistList||disChannelsendlistList.isEmpty())
			return;
		// There is no per-item catch here, so an exception from putQueue skips every remaining
		// item in the list.
		for (DisChannelsendlist disChannelsendlist : disChannelsendlistList) {
			esSendEngineService.putQueue(disChannelsendlist);
		}
	}
}
