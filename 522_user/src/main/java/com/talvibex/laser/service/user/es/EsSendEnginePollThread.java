/*
 * Mirrors EsEnginePollThread for UmUsersendList records. An endless loop takes each one from
 * EsSendEngineService, logs its code and passes it to doStart, which saves it through
 * UmUsersendListService. Failures are logged, and the record then held is handed to putErrorQueue.
 */
package com.talvibex.laser.service.user.es;

import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;
import com.talvibex.laser.service.user.model.UmUsersendList;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
	private EsSendEngineService esSendEngineService;
	public EsSendEnginePollThread(EsSendEngineService esSendEngineService){
		this.esSendEngineService=esSendEngineService;
	}
	public void run() {
		UmUsersendList umUsersendList =null;
		// The loop has no break or return, so the thread keeps polling, and one failing record
		// does not end it.
		while (true) {
            try {
				umUsersendList = (UmUsersendList) esSendEngineService.takeQueue();
            	if(null!=umUsersendList){
            		logger.debug(SYS_CODE + ".dostart", "==============:"+umUsersendList.getUsersendListCode());
					esSendEngineService.doStart(umUsersendList);
            	}
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if(null!=umUsersendList){
                	logger.error(SYS_CODE, "=======rere=======:"+umUsersendList.getUsersendListCode());
					esSendEngineService.putErrorQueue(umUsersendList);
                }
            }
        }
	}
}
