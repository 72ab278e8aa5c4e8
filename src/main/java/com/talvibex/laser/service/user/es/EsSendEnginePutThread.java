/*
 * One-shot producer for UmUsersendList records. run passes the constructor's list to off, which
 * queues each entry on EsSendEngineService in order for EsSendEnginePollThread.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.model.UmUsersendList;

import java.util.List;

public class EsSendEnginePutThread  extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
	private EsSendEngineService esSendEngineService;
	private List<UmUsersendList> umUsersendListList;
	public  EsSendEnginePutThread (EsSendEngineService esSendEngineService,List<UmUsersendList> umUsersendListList){
		this.esSendEngineService= esSendEngineService;
		this.umUsersendListList=umUsersendListList;
	}

	public void run() {
		try {
			// An exception from putQueue is logged, and the thread ends without queueing the
			// remaining entries.
			off(umUsersendListList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
		
	}
	public void off(List<UmUsersendList> umUsersendListList){
		// A null or empty list queues nothing and returns at once.
		if(null==umUsersendListList||umUsersendListList.isEmpty()){
			return ;
		}
		for(UmUsersendList umUsersendList:umUsersendListList){
			esSendEngineService.putQueue(umUsersendList);
		}
		
	}
}
