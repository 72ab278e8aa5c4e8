/*
 * Run once, this thread feeds a fixed list of UmUserinfoblak records into SendBlakService's queue,
 * in list order, for SendBlakPollThread to process.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.model.UmUserinfoblak;

import java.util.List;

public class SendBlakPutThread  extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePutThread.ContractPutThread";
	private SendBlakService sendBlakService;
	private List<UmUserinfoblak> umUserinfoblaks;
	public  SendBlakPutThread (SendBlakService sendBlakService,List<UmUserinfoblak> umUserinfoblaks){
		this.sendBlakService= sendBlakService;
		this.umUserinfoblaks=umUserinfoblaks;
	}

	public void run() {
		try {
			// An exception is logged and ends the thread, and later records stay unqueued.
			off(umUserinfoblaks);
		} catch (Exception e) {
			logger.error(SYS_CODE + ".run.e", e);
		}

	}
	public void off(List<UmUserinfoblak> umUserinfoblaks){
		// Null or empty input leaves the queue untouched.
		if(null==umUserinfoblaks||umUserinfoblaks.isEmpty()){
			return ;
		}
		for(UmUserinfoblak umUserinfoblak:umUserinfoblaks){
			sendBlakService.putQueue(umUserinfoblak);
		}

	}
}
