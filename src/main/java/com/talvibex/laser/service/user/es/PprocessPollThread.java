/*
 * Runs an endless loop that takes UmUserinfoDomainBean items from the PprocessService queue and
 * passes each to doStart, which refreshes cached user info. Null takes are skipped.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.domain.UmUserinfoDomainBean;

public class PprocessPollThread extends AbstractEtcInfoThread{

	public static final String SYS_CODE = "um.USER.PatmentPollThread";
	
	private PprocessService pprocessService;

	public PprocessPollThread(PprocessService pprocessService) {
		this.pprocessService=pprocessService;

	}

	
	public void run() {
		UmUserinfoDomainBean  esenginecontractReceive = null;
		while(true){
			try {
				esenginecontractReceive = (UmUserinfoDomainBean) pprocessService.takeQueue();
				if(null == esenginecontractReceive){
					continue ;
				}
				pprocessService.doStart(esenginecontractReceive);
			}catch (Exception e) {
				// The failed item is only logged and dropped; unlike EsSendEnginePollThread,
				// nothing is re-queued.
				logger.error(SYS_CODE, e);
			}  
		}
	}
	
}
