package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Loops forever over a ContractReceService queue, passing each taken contract to that service's
 * doStart.
 */
public class ContractRecePollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "oc.CONTRACT.PatmentPollThread";

    private ContractReceService contractReceService;

    public ContractRecePollThread(ContractReceService contractReceService) {
        this.contractReceService = contractReceService;
    }


    public void run() {
    	OcContract ocContract = null;
        while (true) {
            try {
            	ocContract = contractReceService.takeQueue();
                // On a null take the loop simply tries again without calling doStart.
                if (null == ocContract) {
                    continue;
                }
                logger.debug("oc.CONTRACT.PatmentPollThread.dostart",
						"==============:" + ocContract.getContractBillcode());
                contractReceService.doStart(ocContract);
            } catch (Exception e) {
                // On an exception, the bill code, or an empty string, is logged and the contract
                // is not put back. The loop continues.
                logger.error(SYS_CODE,null != ocContract ? ocContract.getContractBillcode() : "", e);
            }
        }
    }

    
}
