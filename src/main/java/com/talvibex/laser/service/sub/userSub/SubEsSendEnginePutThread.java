/*
 * One-shot producer that queues a list of SubUsersubList items on an EsSendEngineService, where
 * EsSendEnginePollThread workers consume them.
 */
package com.talvibex.laser.service.sub.userSub;

import com.talvibex.laser.service.sub.model.SubUsersubList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class SubEsSendEnginePutThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    private List<SubUsersubList> subChannelsendlistList;
    private EsSendEngineService esSendEngineService;
	public SubEsSendEnginePutThread(EsSendEngineService esSendEngineService,List<SubUsersubList> subChannelsendlistList) {
		this.esSendEngineService = esSendEngineService;
		this.subChannelsendlistList = subChannelsendlistList;
	}
	@Override
	public void run() {
		// This is the thread entry point. It only logs failures, and nothing is rethrown to
		// whoever started the thread.
		try {
			off(this.subChannelsendlistList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}
	public void off(List<SubUsersubList> subChannelsendlistList) {
		// A null or empty list does nothing.
		if(null == subChannelsendlistList || subChannelsendlistList.isEmpty()){
			return;
		}
		// There is no per-item catch here. If putQueue throws, the remaining items are skipped and
		// run logs the exception.
		for (SubUsersubList subUsersubList : subChannelsendlistList) {
			esSendEngineService.putQueue(subUsersubList);
		}
	}
}
