/*
 * When run once, pushes the fixed list of contracts given at construction into a
 * ContractCommitService queue, in list order.
 */
package com.talvibex.laser.service.contract.engine;

import com.talvibex.laser.service.contract.model.OcContract;
import com.talvibex.laser.service.suppercore.sync.AbstractEtcInfoThread;

import java.util.List;

public class ContractCommitPutThread extends AbstractEtcInfoThread {

    public static final String SYS_CODE = "oc.CONTRACT.ContractPutThread";

    private ContractCommitService contractCommitService;

    private List<OcContract> ocContractList;


    public ContractCommitPutThread(ContractCommitService contractCommitService,List<OcContract> ocContractList) {
        this.contractCommitService = contractCommitService;
        this.ocContractList = ocContractList;
    }

    @Override
    public void run() {
        try {
            // Any exception, including one from putQueue, stops the rest of the list from being
            // queued. It is logged here rather than thrown out of the thread.
            off(this.ocContractList);
        } catch (Exception e) {
            logger.error(SYS_CODE+ ".run.e", e);
        }
    }

    public void off(List<OcContract> ocContractList) {

        // A null or empty list queues nothing and returns quietly.
        if (null == ocContractList || ocContractList.isEmpty()) {
            return ;
        }

        for (OcContract ocContract : ocContractList) {

        	contractCommitService.putQueue(ocContract);

        }
    }
}
