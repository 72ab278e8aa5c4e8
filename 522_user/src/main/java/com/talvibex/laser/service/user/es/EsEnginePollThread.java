/*
 * Runs an endless consumer loop over EsEngineService's queue, passing each record taken to
 * doStart. When that step throws, the error is logged and the record held in umUsersend is passed
 * to putErrorQueue. EsEnginePutThread fills the same service's queue.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.model.UmUsersend;

public class EsEnginePollThread  extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	private EsEngineService esEngineService;
	public EsEnginePollThread(EsEngineService esEngineService){
		this.esEngineService=esEngineService;
	}
	public void run() {
		UmUsersend umUsersend=null;
		while (true) {
            try {
            	// A null result from takeQueue is skipped rather than processed.
            	umUsersend = (UmUsersend) esEngineService.takeQueue();
            	if(null!=umUsersend){
            		logger.debug(SYS_CODE + ".dostart", "==============:"+umUsersend.getUsersendCode());
                    esEngineService.doStart(umUsersend);
            	}
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if(null!=umUsersend){
                	logger.error(SYS_CODE, "=======rere=======:"+umUsersend.getUsersendCode());
                	esEngineService.putErrorQueue(umUsersend);
                }
            }
        }
		
	}
	

}
