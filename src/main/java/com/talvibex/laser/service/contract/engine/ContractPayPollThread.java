package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

/**
 * Consumes a ContractPayService queue in an endless loop and hands every non-null contract to that
 * service's doStart.
 */
public class ContractPayPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "oc.CONTRACT.PatmentPollThread";

    private ContractPayService contractPayService;

    public ContractPayPollThread(ContractPayService contractPayService) {
        this.contractPayService = contractPayService;
    }


    public void run() {
    	OcContract ocContract = null;
        while (true) {
            try {
            	ocContract = contractPayService.takeQueue();
                // Null takes are skipped and the loop polls again right away.
                if (null == ocContract) {
                    continue;
                }
                logger.debug("oc.CONTRACT.PatmentPollThread.dostart",
						"==============:" + ocContract.getContractBillcode());
                contractPayService.doStart(ocContract);
            } catch (Exception e) {
                // An exception is only logged, with the bill code or an empty string. The contract
                // is dropped rather than requeued, and the loop goes on.
                logger.error(SYS_CODE,null != ocContract ? ocContract.getContractBillcode() : "", e);
            }
        }
    }

    
}
