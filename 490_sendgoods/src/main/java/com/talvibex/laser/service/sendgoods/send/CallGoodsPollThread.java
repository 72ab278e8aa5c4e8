/*
 * Runs an endless consumer loop that takes goods records from the shared CallGoodsService queue
 * and has the service update the contract goods state for each. A null take is skipped. A failure
 * is logged and the record goes to the service's error queue. CallGoodsPutThread feeds the same
 * service, so the two threads meet only through its queues.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsGoodsDomain;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class CallGoodsPollThread extends AbstractEtcInfoThread {
	public static final String SYS_CODE = "sg.SendPollThread";
    private CallGoodsService callSendService;
    
    
    
    
    public CallGoodsPollThread(CallGoodsService callSendService) {
    	this.callSendService=callSendService;
	}


	@Override
    public void run() {
    	// Declared outside the loop so the catch block can still reach the record that was being
    	// handled.
    	SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain=null;
        for(;;){
            try{
            	sgSendgoodsGoodsDomain = (SgSendgoodsGoodsDomain)callSendService.takeQueue();
            	if (null==sgSendgoodsGoodsDomain){
                    continue;
                }
            	logger.debug(SYS_CODE+".dostart",  "==============:"+sgSendgoodsGoodsDomain.getSendgoodsCode());
            	callSendService.doStart(sgSendgoodsGoodsDomain);
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null!=sgSendgoodsGoodsDomain) {
                	logger.error(SYS_CODE, "=======rere=======:"+sgSendgoodsGoodsDomain.getSendgoodsCode());
                	callSendService.putErrorQueue(sgSendgoodsGoodsDomain);
                }
            }
            
        }
        
    }
    
}
