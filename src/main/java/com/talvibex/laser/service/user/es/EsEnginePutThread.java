/*
 * Run once, this producer copies a fixed list of UmUsersend records into EsEngineService's queue,
 * in list order, for EsEnginePollThread to consume.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.model.UmUsersend;

import java.util.List;

public class EsEnginePutThread extends AbstractEtcInfoThread {
	
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
	private EsEngineService esEngineService;
	private List<UmUsersend> umUsersendList;
	public  EsEnginePutThread (EsEngineService pprocessService,List<UmUsersend> umUsersendList){
		this.esEngineService= pprocessService;
		this.umUsersendList=umUsersendList;
	}
	public void run() {
		try {
			// Any exception while enqueueing is only logged, and the thread then ends, so records
			// after the failing one are not queued.
			off(umUsersendList);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}
		
	}
	public void off(List<UmUsersend> umUsersendList){
		if(null==umUsersendList||umUsersendList.isEmpty()){
			return ;
		}
		for(UmUsersend umUsersend:umUsersendList){
			esEngineService.putQueue(umUsersend);
		}
		
	}

}
