/*
 * When run once, feeds the contract list given at construction into a ContractEditService queue,
 * one putQueue call per element in list order.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class ContractEditPutThread extends AbstractEtcInfoThread {
	
    public  static final String SYS_CODE = "oc.CONTRACT.ContractPutThread";

    private ContractEditService contractEditService;

    private List<OcContract> ocContractList;


    public ContractEditPutThread(ContractEditService contractEditService,List<OcContract> ocContractList) {
        this.contractEditService = contractEditService;
        this.ocContractList = ocContractList;
    }

    @Override
    public void run() {
        try {
            // An exception thrown partway through leaves the later elements unqueued. It is logged
            // under the run.e code and not rethrown.
            off(this.ocContractList);
        } catch (Exception e) {
            logger.error(SYS_CODE+ ".run.e", e);
        }
    }

    public void off(List<OcContract> ocContractList) {

        // A null or empty list returns before any putQueue call.
        if (null == ocContractList || ocContractList.isEmpty()) {
            return ;
        }

        for (OcContract ocContract : ocContractList) {

        	contractEditService.putQueue(ocContract);

        }
    }
}
