/*
 * Consumer loop for send-goods records: it takes each record from the ContractCallService queue
 * and passes it to doStart. On an exception it logs the error and moves the record to the
 * service's error queue.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ContractCallPollThread extends AbstractEtcInfoThread{
    /**
     * Has the same value as the other poll threads in this package, so their log entries carry an
     * identical prefix.
     */
    public static final String SYS_CODE = "sg.SendPollThread";
	
	private ContractCallService contractCallService;
	
	public ContractCallPollThread(ContractCallService contractCallService) {
		
		this.contractCallService = contractCallService;
		
	}
	
	public void run() {
	    SgSendgoods sgSendgoods = null;
        // The loop has no break; when a take returns null nothing is done, and the loop takes
        // again.
        for (;;) {
            try {
                sgSendgoods= contractCallService.takeQueue();
                if (null != sgSendgoods) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + sgSendgoods.getSendgoodsCode());
                    contractCallService.doStart(sgSendgoods);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != sgSendgoods) {
                    logger.error(SYS_CODE, "=======rere=======:"+ sgSendgoods.getSendgoodsCode());
                    contractCallService.putErrorQueue(sgSendgoods);
                }
            } 
        }
	}
}
