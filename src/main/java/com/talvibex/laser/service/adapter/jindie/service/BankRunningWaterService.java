/*
 * Declares the two bank-flow operations, receipts and payments, each taking a parameter map and
 * tagged with an ESB API code and name.
 */
package com.talvibex.laser.service.adapter.jindie.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

@ApiService(id = "bankRunningWaterService", name = "获取金蝶银行流水", description = "获取金蝶银行流水")
public interface BankRunningWaterService {
    @ApiMethod(code = "omns.jindie.queryCollectionFlow", name = "获取收款流水", paramStr = "map", description = "获取收款流水")
    Object queryCollectionFlow(Map<String, Object> map);

    /**
     * Takes the same map shape as queryCollectionFlow, with paramStr naming the single map
     * parameter.
     */
    @ApiMethod(code = "omns.jindie.queryPaymentFlow", name = "获取付款流水", paramStr = "map", description = "获取付款流水")
    Object queryPaymentFlow(Map<String, Object> map);
}
