/*
 * Runs an endless consumer loop: it takes a CpRechargeSendList from EsSendEngineService, hands it
 * to doStart, and on any exception logs the error and puts the held item on the service's error
 * queue.
 */
package com.talvibex.laser.service.chargeProvided.recharge.engine;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread{
	public static final String SYS_CODE="EsEnginePollThread.PatmentPollThread";
	private  EsSendEngineService esSendEngineService;
	
	public EsSendEnginePollThread(EsSendEngineService esSendEngineService){
		this.esSendEngineService=esSendEngineService;
	}
	public void run() {
		// This is declared outside the loop so the catch block can still reach the item being
		// processed.
		CpRechargeSendList resChannelsendlist=null;
		while(true){
			try{
				  resChannelsendlist=esSendEngineService.takeQueue();
				  // A null take is skipped, and the loop simply polls again.
				  if(null!=resChannelsendlist){
					  logger.debug(SYS_CODE+".dostart", "==============:"+resChannelsendlist.getChannelsendlistCode());
		        	  esSendEngineService.doStart(resChannelsendlist);
				  }
			}catch(Exception e){
				logger.error(SYS_CODE, e);
				 if(null!=resChannelsendlist){
					 logger.error(SYS_CODE, "=======rere=======:"+resChannelsendlist.getChannelsendlistCode());
					 // The failed item goes to the error queue instead of being dropped, and the
					 // loop continues with the next take.
					 esSendEngineService.putErrorQueue(resChannelsendlist);
				 }
				  
			}
		}
	}

}
