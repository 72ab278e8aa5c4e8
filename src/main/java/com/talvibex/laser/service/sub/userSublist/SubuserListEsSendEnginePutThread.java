/*
 * One-shot producer that puts a single SubUsersubList item onto an EsSendEngineService for
 * EsSendEnginePollThread workers.
 */
package com.talvibex.laser.service.sub.userSublist;

import com.talvibex.laser.service.sub.model.SubUsersubList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SubuserListEsSendEnginePutThread extends AbstractEtcInfoThread{
    public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
    private SubUsersubList subChannelsendlistList;
    private EsSendEngineService esSendEngineService;
	public SubuserListEsSendEnginePutThread(EsSendEngineService esSendEngineService, SubUsersubList subChannelsendlistList) {
		this.esSendEngineService = esSendEngineService;
		this.subChannelsendlistList = subChannelsendlistList;
	}
	@Override
	public void run() {
		try {
			// run is the thread entry point and only logs failures.
			off(this.subChannelsendlistList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
	}
	public void off(SubUsersubList subChannelsendlistList) {
		// A null item is ignored.
		if(null == subChannelsendlistList){
			return ;
		}
		// Exceptions from putQueue are not caught here; they reach run, which logs them.
		esSendEngineService.putQueue(subChannelsendlistList);
	}
}
