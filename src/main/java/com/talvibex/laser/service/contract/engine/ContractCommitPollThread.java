/*
 * Runs an endless consumer loop that takes contracts from a ContractCommitService queue and hands
 * each one to that same service's doStart.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ContractCommitPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "oc.CONTRACT.PatmentPollThread";

    private ContractCommitService contractCommitService;

    public ContractCommitPollThread(ContractCommitService contractCommitService) {
        this.contractCommitService = contractCommitService;
    }


    public void run() {
    	OcContract ocContract = null;
        while (true) {
            try {
            	ocContract = contractCommitService.takeQueue();
                // A null take is skipped, and the loop tries again at once without calling
                // doStart.
                if (null == ocContract) {
                    continue;
                }
                logger.debug("oc.CONTRACT.PatmentPollThread.dostart",
						"==============:" + ocContract.getContractBillcode());
                contractCommitService.doStart(ocContract);
            } catch (Exception e) {
                // Failures are only logged, with the bill code or an empty string. The contract is
                // not requeued, and the loop keeps running.
                logger.error(SYS_CODE,null != ocContract ? ocContract.getContractBillcode() : "", e);
            }
        }
    }

    
}
