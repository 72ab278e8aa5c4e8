/*
 * Endless consumer loop for SendService: each PtPotentialSend taken from the queue is logged by
 * its code and processed by doStart, and null takes are skipped. An exception from the take or
 * from processing is logged and the item goes to the service's error queue, so the thread keeps
 * running after failures.
 */
package com.talvibex.laser.service.potential.es;

import com.talvibex.laser.service.potential.model.PtPotentialSend;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "pt.POTENTIAL.SendPollThread";
    private SendService sendService;
	
	public SendPollThread(SendService sendService) {
	    this.sendService=sendService;
	}
	
	@Override
    public void run() {
		PtPotentialSend ptPotentialSend = null;
        for(;;) {
            try {
            	ptPotentialSend = (PtPotentialSend)sendService.takeQueue();
            	if (null != ptPotentialSend) {
            		logger.debug(SYS_CODE+".dostart","==============:"+ptPotentialSend.getPotentialsendCode());
            		sendService.doStart(ptPotentialSend);
            	}
            } catch (Exception e) {
            	logger.error(SYS_CODE, e);
            	if (null != ptPotentialSend) {
            		logger.error(SYS_CODE, "=======rere=======:"+ptPotentialSend.getPotentialsendCode());
            		sendService.putErrorQueue(ptPotentialSend);
            	}
            }
        }
	}

}
