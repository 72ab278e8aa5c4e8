/*
 * Endless consumer for the ContractSignService queue: each send-goods record taken is passed to
 * doStart. If anything throws, the record is logged and put on the service's error queue.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ContractSignPollThread extends AbstractEtcInfoThread{
    /**
     * Shares its value with the other poll threads in this package, so this log prefix does not
     * identify the thread.
     */
    public static final String SYS_CODE = "sg.SendPollThread";

    private ContractSignService contractSignService;
	
	public ContractSignPollThread(ContractSignService contractSignService) {
		
		this.contractSignService = contractSignService;
		
	}
	
	public void run() {
	    SgSendgoods sgSendgoods = null;
        // Never breaks out, and a null take leaves the loop to take again.
        for (;;) {
            try {
                sgSendgoods= contractSignService.takeQueue();
                if (null != sgSendgoods) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + sgSendgoods.getSendgoodsCode());
                    contractSignService.doStart(sgSendgoods);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                if (null != sgSendgoods) {
                    logger.error(SYS_CODE, "=======rere=======:"+ sgSendgoods.getSendgoodsCode());
                    contractSignService.putErrorQueue(sgSendgoods);
                }
            } 
        }
	}
}
