/*
 * Cancels a contract in the background by sending a state change through the internal router, with
 * the contract's current state passed as the old state.
 */
package com.talvibex.laser.service.ext.data.chuanhangcrm.service.task;

import com.talvibex.laser.service.esb.core.auth.BaseAuth;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;
import com.talvibex.laser.service.ext.data.service.DateBaseService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

@Service
public class TaskService extends DateBaseService {
    private static final String SYS_CODE = "TaskService";


    /**
     * Under Spring's async proxy the caller returns at once and never sees the result or any
     * failure.
     */
    @Async
    public void cancelOrder(OcContractReDomain ocContractReDomain) {
        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("contractId", String.valueOf(ocContractReDomain.getContractId()));
        pmap.put("dataState","-1");
        pmap.put("oldDataState", String.valueOf(ocContractReDomain.getDataState()));

        // A reply that is not a String throws ClassCastException here.
        String result= (String) BaseAuth.internalRouter.inInvoke("oc.contract.updateContractState","1.0","0",pmap);

        logger.error("TaskService.cancelOrder.result",result);

    }







}
