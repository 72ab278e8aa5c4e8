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
    	// Declared outside the loop, so a failed take keeps the previous item, and the catch block
    	// can put that earlier item on the error queue again.
    	NmNo NmNo = null;
        for (;;) {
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
