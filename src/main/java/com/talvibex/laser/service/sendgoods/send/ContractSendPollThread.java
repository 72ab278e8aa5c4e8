/*
 * Endless consumer for the ContractSendService queue: each send-goods record taken is passed to
 * doStart, which sends the contract. A failure is logged and the record goes to the service's
 * error queue, and then the loop continues.
 */
package com.talvibex.laser.service.sendgoods.send;

import com.talvibex.laser.service.sendgoods.model.SgSendgoods;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ContractSendPollThread  extends AbstractEtcInfoThread{
    /**
     * Has the same value as the other poll threads here, so log lines from them cannot be told
     * apart by this prefix.
     */
    public static final String SYS_CODE = "sg.SendPollThread";

    private ContractSendService contractSendService;
	
	public ContractSendPollThread(ContractSendService contractSendService) {
		
		this.contractSendService = contractSendService;
		
	}
	
	public void run() {
	    SgSendgoods sgSendgoods = null;
        // There is no exit path apart from an Error escaping the catch, and a null take is simply
        // skipped.
        for (;;) {
            try {
                sgSendgoods= contractSendService.takeQueue();
                if (null != sgSendgoods) {
                    logger.debug(SYS_CODE + ".dostart", "==============:" + sgSendgoods.getSendgoodsCode());
                    contractSendService.doStart(sgSendgoods);
                }
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // An exception from doStart moves the record to the error queue rather than
                // dropping it.
                if (null != sgSendgoods) {
                    logger.error(SYS_CODE, "=======rere=======:"+ sgSendgoods.getSendgoodsCode());
                    contractSendService.putErrorQueue(sgSendgoods);
                }
            } 
        }
	}
}
