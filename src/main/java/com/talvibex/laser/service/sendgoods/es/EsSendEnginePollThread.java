/*
 * Consumes send-goods data-list items without end. Each loop takes one item from the shared
 * EsSendEngineService queue and runs doStart on it. On any exception it logs the error and hands
 * that item to putErrorQueue. EsSendEnginePutThread fills the same queue.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.sendgoods.model.SgSendgoodsDatalist;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 消费队列线程
 * 
 *
 */
public class EsSendEnginePollThread extends AbstractEtcInfoThread {
	
    public static final String SYS_CODE = "EsEnginePollThread.PatmentPollThread";

    private EsSendEngineService esSendEngineService;
    
    public EsSendEnginePollThread(EsSendEngineService esSendEngineService) {
        this.esSendEngineService = esSendEngineService;
    }

    public void run() {
    	// Declared outside the loop so the catch block can still reach the item whose doStart
    	// failed.
    	SgSendgoodsDatalist sgSendgoodsDatalist=null;
    	while (true) {
    		try {
	             sgSendgoodsDatalist = (SgSendgoodsDatalist) esSendEngineService.takeQueue();
	            // A null result from takeQueue is skipped, and the loop tries again.
	            if (null != sgSendgoodsDatalist) {
	                logger.debug(SYS_CODE + ".dostart", "==============:" + sgSendgoodsDatalist.getSendgoodsDatalistCode());
	                esSendEngineService.doStart(sgSendgoodsDatalist);
	            }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != sgSendgoodsDatalist) {
                	logger.error(SYS_CODE, "=======rere=======:" + sgSendgoodsDatalist.getSendgoodsDatalistCode());
	            	esSendEngineService.putErrorQueue(sgSendgoodsDatalist);
	            }
            }
        }
    }
  
}
