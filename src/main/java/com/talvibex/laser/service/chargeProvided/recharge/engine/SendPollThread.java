/*
 * Runs an endless consumer loop: it takes a CpRechargeSend from SendService, calls doStart, and on
 * any exception logs it and puts the held item on the service's error queue.
 */
package com.talvibex.laser.service.chargeProvided.recharge.engine;

import com.talvibex.laser.service.chargeProvided.recharge.model.CpRechargeSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread  extends AbstractEtcInfoThread{
	public static final String SYS_CODE="cp.SendPollThread";
	private  SendService sendService;
	
	public SendPollThread(SendService sendService){
		this.sendService=sendService;
	}
	public void run() {
		// This is held outside the try so the catch block can still reach the item.
		CpRechargeSend patmentAccount=null;
		while(true){
			try{
				 patmentAccount=sendService.takeQueue();
				  // A null take is skipped without calling doStart.
				  if(null!=patmentAccount){
					  logger.debug(SYS_CODE+".dostart", "==============:"+patmentAccount.getChannelsendCode());
		        	  sendService.doStart(patmentAccount);
				  }
			}catch(Exception e){
				logger.error(SYS_CODE, e);
				 if(null!=patmentAccount){
					 logger.error(SYS_CODE, "=======rere=======:"+patmentAccount.getChannelsendCode());
					 // The failed item is re-queued for error handling, and the loop keeps
					 // running.
					 sendService.putErrorQueue(patmentAccount);
				 }
				  
			}
		}
	}

}
