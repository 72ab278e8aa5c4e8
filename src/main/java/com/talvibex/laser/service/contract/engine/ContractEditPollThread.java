/*
 * Runs an endless consumer loop over a ContractEditService queue and passes each taken contract to
 * doStart. If that fails, it logs the contract and pushes it onto the service's error queue.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

public class ContractEditPollThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "oc.CONTRACT.PatmentPollThread";

    private ContractEditService contractEditService;

    public ContractEditPollThread(ContractEditService contractEditService) {
        this.contractEditService = contractEditService;
    }

    public void run() {
    	OcContract ocContract = null;
        while (true) {
            try {
            	ocContract = contractEditService.takeQueue();
                // A null take is skipped without calling doStart.
                if (null == ocContract) {
                    continue;
                }
                logger.debug("oc.CONTRACT.PatmentPollThread.dostart",
						"==============:" + ocContract.getContractBillcode());
                contractEditService.doStart(ocContract);
            } catch (Exception e) {
                logger.error(SYS_CODE, e);
                // Unlike the commit, pay and receive poll threads, a failure here also hands the
                // contract to putErrorQueue instead of only logging it.
                if(null !=ocContract){
	                logger.error(SYS_CODE,
							"=======rere=======:" + ocContract.getContractBillcode());
                	contractEditService.putErrorQueue(ocContract);
                }
            }
        }
    }
}
