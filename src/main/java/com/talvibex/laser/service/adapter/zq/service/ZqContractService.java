/*
 * Declares two contract operations that the ApiService and ApiMethod annotations expose under
 * zq.contract codes. Each takes an OcContractDomain, returns a String and reports failure as
 * ApiException.
 */
package com.talvibex.laser.service.adapter.zq.service;

import com.talvibex.laser.service.wdp.domain.OcContractDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id = "zqContractService", name = "旺店铺售单", description = "旺店铺售单服务")
public interface ZqContractService {

    /**
     * paramStr matches the Java parameter name ocContractDomain.
     */
    @ApiMethod(code = "zq.contract.sendSaveContract", name = "旺店铺售单", paramStr = "ocContractDomain", description = "旺店铺售单")
    public String sendSaveContract(OcContractDomain ocContractDomain) throws ApiException;
	
    @ApiMethod(code = "zq.contract.returnSaveContract", name = "回传订单状态", paramStr = "ocContractDomain", description = "回传订单状态")
    public String returnSaveContract(OcContractDomain ocContractDomain) throws ApiException;
}
