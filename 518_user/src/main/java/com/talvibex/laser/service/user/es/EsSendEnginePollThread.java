/*
 * Runs an endless worker loop: it takes UmUsersendList items from the EsSendEngineService queue
 * and passes each to doStart. A null take is skipped. An exception is logged, and when an item is
 * held, that item is handed to the service's error queue.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.model.UmUsersendList;

public class EsSendEnginePollThread extends AbstractEtcInfoThread{

	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	
	private EsSendEngineService esSendEngineService;
	

	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
		this.esSendEngineService=esSendEngineService;

	}

	
	public void run() {
		// Declared outside the loop so the catch block can still reach the item after doStart
		// throws.
		UmUsersendList esenginecontractReceive = null;
		while(true){
			try {
				esenginecontractReceive = (UmUsersendList) esSendEngineService.takeQueue();
				if(null == esenginecontractReceive){
					continue ;
				}
				logger.info( SYS_CODE+".dostart", "==============:" + esenginecontractReceive.getUsersendListCode());
				
				esSendEngineService.doStart(esenginecontractReceive);
			}catch (Exception e) {
				logger.error(SYS_CODE, e);
				//错误后放入错误队列中
				if(null != esenginecontractReceive){
					logger.error(SYS_CODE, "=======rere=======:" + esenginecontractReceive.getUsersendListCode());
					esSendEngineService.putErrorQueue(esenginecontractReceive);
				}
			}  
		}
	}
	
}
