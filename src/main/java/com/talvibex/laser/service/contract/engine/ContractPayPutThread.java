/*
 * Run once, this queues every contract from the list given at construction into a
 * ContractPayService queue, in list order.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class ContractPayPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "oc.CONTRACT.ContractPutThread";

    private ContractPayService contractPayService;

    private List<OcContract> ocContractList;


    public ContractPayPutThread(ContractPayService contractPayService,List<OcContract> ocContractList) {
        this.contractPayService = contractPayService;
        this.ocContractList = ocContractList;
    }

    @Override
    public void run() {
        try {
            // A failing putQueue aborts the rest of the list. The exception is logged here and
            // does not escape the thread.
            off(this.ocContractList);
        } catch (Exception e) {
            logger.error(SYS_CODE+ ".run.e", e);
        }
    }

    public void off(List<OcContract> ocContractList) {

        // Nothing is queued for a null or empty list.
        if (null == ocContractList || ocContractList.isEmpty()) {
            return ;
        }

        for (OcContract ocContract : ocContractList) {

        	contractPayService.putQueue(ocContract);

        }
    }
}
