/*
 * Endless consumer of send-goods data. Each round takes an SgSendgoodsData from the
 * SendDataService queue and passes it to doStart. Any exception is logged and the item is handed
 * to putErrorQueue, so one failure does not stop the thread.
 */
package com.talvibex.laser.service.sendgoods.es;

import com.talvibex.laser.service.sendgoods.model.SgSendgoodsData;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Takes send-goods data from the SendDataService queue and saves it (as SendPollThread does for SendService).
 * 
 *
 */
public class SendDataPollThread extends AbstractEtcInfoThread {
	
    public static final String SYS_CODE = "sg.SendDataPollThread";

    private SendDataService sendDataService;
    
    public SendDataPollThread(SendDataService sendDataService) {
        this.sendDataService = sendDataService;
    }

    public void run() {
    	// Declared outside the loop so the catch block can still reach the item whose round
    	// failed.
    	SgSendgoodsData sgSendgoodsData=null;
    	while (true) {
    		try {
    			sgSendgoodsData = (SgSendgoodsData) sendDataService.takeQueue();
	            // A null take is skipped without calling doStart.
	            if (null != sgSendgoodsData) {
	                logger.debug(SYS_CODE + ".dostart", "==============:" + sgSendgoodsData.getSendgoodsDataCode());
	                sendDataService.doStart(sgSendgoodsData);
	            }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != sgSendgoodsData) {
                	logger.error(SYS_CODE, "=======rere=======:" + sgSendgoodsData.getSendgoodsDataCode());
	            	sendDataService.putErrorQueue(sgSendgoodsData);
	            }
            }
        }
    }
}
