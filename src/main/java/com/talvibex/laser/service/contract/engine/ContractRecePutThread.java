/*
 * When run once, puts each contract from the list passed at construction into a
 * ContractReceService queue, in order.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class ContractRecePutThread extends AbstractEtcInfoThread {
	
    public  static final String SYS_CODE = "oc.CONTRACT.ContractPutThread";

    private ContractReceService contractReceService;

    private List<OcContract> ocContractList;


    public ContractRecePutThread(ContractReceService contractReceService,List<OcContract> ocContractList) {
        this.contractReceService = contractReceService;
        this.ocContractList = ocContractList;
    }

    @Override
    public void run() {
        try {
            // If any putQueue call throws, the remaining contracts are skipped. The error is
            // logged instead of propagating.
            off(this.ocContractList);
        } catch (Exception e) {
            logger.error(SYS_CODE+ ".run.e", e);
        }
    }

    public void off(List<OcContract> ocContractList) {

        // A null or empty list leaves the queue untouched.
        if (null == ocContractList || ocContractList.isEmpty()) {
            return ;
        }

        for (OcContract ocContract : ocContractList) {

        	contractReceService.putQueue(ocContract);

        }
    }
}
