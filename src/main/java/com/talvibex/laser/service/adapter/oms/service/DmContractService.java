/*
 * Declares the service-bus entry for sending a sales order. The @ApiService id names the
 * interface, and its single @ApiMethod binds the code oms.dm.contract.sendSaveContract to
 * sendSaveContract.
 */
package com.talvibex.laser.service.adapter.oms.service;

import com.talvibex.laser.service.adapter.oms.domain.OcContractDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "dmContractService", name = "东盟销售单", description = "东盟销售单服务")
public interface DmContractService {


    /**
     * Takes the whole order domain object and returns the outcome as a String; failures surface as
     * ApiException.
     */
    @ApiMethod(code = "oms.dm.contract.sendSaveContract", name = "东盟销售订单", paramStr = "ocContractDomain", description = "东盟销售订单")
    public String sendSaveContract(OcContractDomain ocContractDomain) throws ApiException;

}
