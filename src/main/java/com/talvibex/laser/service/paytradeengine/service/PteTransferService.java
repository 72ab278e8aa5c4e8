package com.talvibex.laser.service.paytradeengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.paytradeengine.sdomain.RequestObject;

/**
 * <p>
 * Description: 转账 服务类
 * </p>
 *
 */
@ApiService(id = "pteTransferService", name = "转账", description = "转账服务")
public interface PteTransferService  extends BaseService{

    /**
     * 
     * <p> Description: 转账 </p>
     *
     * @param requestObject
     * @return String
     *@exception ApiException 
     *
     */
    @ApiMethod(code = "pte.ptrade.saveTransfer", name = "转账新增", paramStr="requestObject",description = "")
	String sendTransfer(RequestObject requestObject) throws ApiException;
    


}
