package com.talvibex.laser.service.nm.send;

import com.talvibex.laser.service.nm.model.NmNo;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SendPollThread extends AbstractEtcInfoThread {
    public static final String SYS_CODE = "VPOS.NO.SendPollThread";
	private SendService sendService;

    public SendPollThread(SendService sendService) {
    	this.sendService=sendService;
    }

    public void run() {
    	// Declared outside the loop and cleared on each pass, so the catch block only
    	// puts the item taken in the current pass on the error queue.
    	NmNo NmNo = null;
        for (;;) {
            NmNo = null;
            try {
            	NmNo = (NmNo) sendService.takeQueue();
				if(null!=NmNo){
					 logger.debug(SYS_CODE+".dostart", "==============:"+NmNo.getNoId());
            		sendService.doStart(NmNo);
				}
            }catch (Exception e) {
        		logger.error(SYS_CODE, e);
        		if(null!=NmNo){
        			logger.error(SYS_CODE, "=======rere=======:"+NmNo.getNoId());
            		sendService.putErrorQueue(NmNo);
        		}
            }
        }
    }
}
