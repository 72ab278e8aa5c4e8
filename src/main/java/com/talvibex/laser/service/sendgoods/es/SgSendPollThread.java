/*
 * Endless consumer of send-goods batches. Each round takes an SgSendgoodsReDomain from the
 * SgSendService queue, logs its contract bill code and passes it to doStart. On any exception it
 * logs the error and puts the item on the error queue.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsReDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes the send-goods batches (one per order) from the es SgSendService queue and saves them.
 */
public class SgSendPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "sg.es.SgSendPollThread";
    private SgSendService sgSendService;
    
    
    
    
    public SgSendPollThread(SgSendService sgSendService) {
    	this.sgSendService=sgSendService;
	}


	@Override
    public void run() {
    	SgSendgoodsReDomain sgSendgoods=null;
        for(;;){
            try{
            	sgSendgoods = (SgSendgoodsReDomain)sgSendService.takeQueue();
            	// A null take goes straight to the next round.
            	if (null==sgSendgoods){
                    continue;
                }
            	logger.debug(SYS_CODE+".dostart",  "==============:"+sgSendgoods.getContractBillcode());
            	sgSendService.doStart(sgSendgoods);
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // Only a non-null item is passed to putErrorQueue, after its contract bill code is
                // logged so the failed batch can be found.
                if (null!=sgSendgoods) {
                	logger.error(SYS_CODE, "=======rere=======:"+sgSendgoods.getContractBillcode());
                	sgSendService.putErrorQueue(sgSendgoods);
                }
            }
            
        }
        
    }
    
}
