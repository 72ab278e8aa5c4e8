/*
 * Declares one outbound call, bus id dataOutDomeService, that pushes an order held in an
 * OcContractReDomain and returns a String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;

/**
 * 
 * 标准接口
 */
@ApiService(id = "dataOutDomeService", name = "标准接口", description = "内同步外")
public interface DataOutDomeService {
    
	/**
	 * paramStr uses the parameter name ocContractDomain, not the type name.
	 */
	@ApiMethod(code = "data.outbz.saveDemoContract" , name = "标准接口订单推送", paramStr = "ocContractDomain", description = "")
    String saveDemoContract(OcContractReDomain ocContractDomain);
	
}
