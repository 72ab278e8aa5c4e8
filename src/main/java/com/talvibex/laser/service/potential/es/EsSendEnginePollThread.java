/*
 * Runs an endless consumer loop over EsSendEngineService's queue: each PtPotentialSendList it
 * takes is logged by its code and passed to doStart. Any exception, including the one doStart
 * throws for a non-blank save message, is logged and the item is handed to the service's error
 * queue, so the thread keeps running.
 */
package com.talvibex.laser.service.potential.es;

import com.talvibex.laser.service.potential.model.PtPotentialSendList;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class EsSendEnginePollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";
    private EsSendEngineService esSendEngineService;
	
	public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
	    this.esSendEngineService=esSendEngineService;
	}
	
	@Override
    public void run() {
		PtPotentialSendList ptPotentialSendList = null;
        for(;;) {
            try {
            	// When the take returns null, the item is skipped and the loop polls again.
            	ptPotentialSendList = (PtPotentialSendList)esSendEngineService.takeQueue();
            	if (null != ptPotentialSendList) {
            		logger.debug(SYS_CODE+".dostart","==============:"+ptPotentialSendList.getPotentialsendListCode());
            		esSendEngineService.doStart(ptPotentialSendList);
            	}
            } catch (Exception e) {
            	logger.error(SYS_CODE, e);
            	if (null != ptPotentialSendList) {
            		logger.error(SYS_CODE, "=======rere=======:"+ptPotentialSendList.getPotentialsendListCode());
            		esSendEngineService.putErrorQueue(ptPotentialSendList);
            	}
            }
        }
	}

}
