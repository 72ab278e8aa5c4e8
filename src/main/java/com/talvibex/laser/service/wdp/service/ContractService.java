/*
 * ESB service interface registered as wdpContractService. It exposes two calls on a contract
 * domain object: one sends a sales order for saving, and one passes order status back. Each call
 * returns a String and may throw ApiException.
 */
package com.talvibex.laser.service.wdp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.wdp.domain.OcContractDomain;

@ApiService(id="wdpContractService",name="旺店铺售单",description = "旺店铺售单服务")
public interface ContractService {

    /**
     * 旺店铺售单
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="wdp.contract.sendSaveContract",name="旺店铺售单",paramStr="ocContractDomain",description="旺店铺售单")
    String sendSaveContract(OcContractDomain ocContractDomain)throws ApiException;
    /**
     * 回传订单状态
     * @param ocContractDomain
     * @return
     * @throws ApiException
     */
    @ApiMethod(code="wdp.contract.returnSaveContract",name="回传订单状态",paramStr="ocContractDomain",description="回传订单状态")
    String returnSaveContract(OcContractDomain ocContractDomain)throws ApiException;

}
