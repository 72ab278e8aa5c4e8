/*
 * Declares the order service contract exposed through the ESB annotations. Two methods take a
 * single loose map and return a map. Two batch variants take a typed list of DaSalesSumReDomain
 * and return one String instead.
 */
package com.talvibex.laser.service.sap.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.data.domain.DaSalesSumReDomain;

import java.io.IOException;
import java.util.List;
import java.util.Map;

@ApiService(id = "contractService", name = "订单", description = "订单数据")
public interface ContractService {

    @ApiMethod(code = "jbsSap.contract.sendContract", name = "推送销售交易数据", paramStr = "map", description = "推送销售交易数据")
    Map<String,Object> sendContract(Map<String,Object> map) throws IOException;

    @ApiMethod(code = "jbsSap.contract.sendContractPayment", name = "推送销售支付数据", paramStr = "map", description = "推送销售支付数据")
    Map<String,Object> sendContractPayment(Map<String,Object> map) throws IOException;


    /**
     * The batch form takes the typed list rather than a map, and its result collapses to a single
     * String. Its paramStr matches the parameter name, as in the other three methods.
     */
    @ApiMethod(code = "jbsSap.contract.sendContractBatch", name = "批量推送销售交易数据", paramStr = "daSalesSumReDomains", description = "推送销售交易数据")
    String  sendContractBatch(List<DaSalesSumReDomain> daSalesSumReDomains) throws IOException;

    @ApiMethod(code = "jbsSap.contract.sendContractPaymentBatch", name = "批量推送销售支付数据", paramStr = "daSalesSumReDomains", description = "推送销售支付数据")
    String sendContractPaymentBatch(List<DaSalesSumReDomain> daSalesSumReDomains) throws IOException;

}
