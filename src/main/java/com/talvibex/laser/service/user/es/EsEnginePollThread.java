/*
 * Runs an endless consumer loop that takes UmUsersend items from EsEngineService's queue and
 * passes each one to doStart. If an exception occurs, the current item is logged and handed to
 * putErrorQueue.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.model.UmUsersend;

public class EsEnginePollThread extends AbstractEtcInfoThread{
	
	 public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
		
	 private EsEngineService esEngineService;
	
	 public  EsEnginePollThread(EsEngineService esEngineService) {
			
		 this.esEngineService=esEngineService;
	 }
	 
	
	 public void run() {
		
		 UmUsersend asyn=null;
		 // The loop has no exit, and the try sits inside it, so one failure does not stop the
		 // thread.
		 while(true){	 
			 try {
	   		     asyn = (UmUsersend)esEngineService.takeQueue();
	   		   // takeQueue may return null, and a null result is skipped.
	   		   if (null != asyn ) {
	   			logger.debug(SYS_CODE+".dostart", "=======1=======:"+asyn.getUsersendCode());
				//取队列表依次启动
	   		   esEngineService.doStart(asyn);
	   			   
				}
	   		} catch (Exception e) {
    			logger.error(SYS_CODE,  e);
    			if (null != asyn ) {
    				logger.error(SYS_CODE,  "=======rere===1====:"+asyn.getUsersendCode());
    				esEngineService.putErrorQueue(asyn);
    			}
    			
    		}
		 }
	}
	
}
