/*
 * Endless consumer loop for send records: it takes each SgSendgoods from SgSendService's queue and
 * calls doStart, which passes it to the contract service to be sent. Null takes are skipped. Any
 * exception is logged, and a record that was taken goes to the service's error queue, so one bad
 * record does not stop the loop.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class SgSendPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "sg.SendPollThread";
    private SgSendService sgSendService;
    
    
    
    
    public SgSendPollThread(SgSendService sgSendService) {
    	this.sgSendService=sgSendService;
	}


	@Override
    public void run() {
    	// Held outside the loop so the catch block can reach the record in hand.
    	SgSendgoods sgSendgoods=null;
        for(;;){
            try{
            	sgSendgoods = (SgSendgoods)sgSendService.takeQueue();
            	if (null==sgSendgoods){
                    continue;
                }
            	logger.debug(SYS_CODE+".dostart",  "==============:"+sgSendgoods.getSendgoodsCode());
            	sgSendService.doStart(sgSendgoods);
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null!=sgSendgoods) {
                	logger.error(SYS_CODE, "=======rere=======:"+sgSendgoods.getSendgoodsCode());
                	sgSendService.putErrorQueue(sgSendgoods);
                }
            }
            
        }
        
    }
    
}
