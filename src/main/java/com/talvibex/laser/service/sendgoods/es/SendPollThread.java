/*
 * Endless consumer for send-goods data items. It takes one item from SendService's queue and calls
 * doStart. On any exception it logs the error and passes the item to putErrorQueue. SendPutThread
 * fills that queue.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.sendgoods.model.SgSendgoodsData;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * 消费队列线程
 * 
 *
 */
public class SendPollThread extends AbstractEtcInfoThread {
	
    public static final String SYS_CODE = "sg.SendPollThread";

    private SendService sendService;
    
    public SendPollThread(SendService sendService) {
        this.sendService = sendService;
    }

    public void run() {
    	// Kept outside the loop so the catch block still sees the item being processed when
    	// doStart throws.
    	SgSendgoodsData sgSendgoodsData=null;
    	while (true) {
    		try {
    			sgSendgoodsData = (SgSendgoodsData) sendService.takeQueue();
	            if (null != sgSendgoodsData) {
	                logger.debug(SYS_CODE + ".dostart", "==============:" + sgSendgoodsData.getSendgoodsDataCode());
	                // doStart here checks no result, so only an exception from the save leads to
	                // putErrorQueue.
	                sendService.doStart(sgSendgoodsData);
	            }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != sgSendgoodsData) {
                	logger.error(SYS_CODE, "=======rere=======:" + sgSendgoodsData.getSendgoodsDataCode());
	            	sendService.putErrorQueue(sgSendgoodsData);
	            }
            }
        }
    }
}
