/*
 * Declares the outbound electronic coupon calls under bus id dataOutLuckincoffeeService: one
 * issues coupons for an order, and one queries the result of that issuance.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;

/**
 * 
 * 瑞幸
 */
@ApiService(id = "dataOutLuckincoffeeService", name = "瑞幸", description = "内同步外")
public interface DataOutLuckincoffeeService {
    
	@ApiMethod(code = "data.outLuckincoffee.saveOcLuckincoffeeContract" , name = "发放电子券", paramStr = "ocContractDomain", description = "")
    String saveOcLuckincoffeeContract(OcContractReDomain ocContractDomain);
	
	/**
	 * The result query takes the same OcContractReDomain as issuance, so the caller passes the
	 * order again to look up its outcome.
	 */
	@ApiMethod(code = "data.outLuckincoffee.getOcLuckincoffeeResultContract" , name = "查询发放结果", paramStr = "ocContractDomain", description = "")
	String getOcLuckincoffeeResultContract(OcContractReDomain ocContractDomain);
	
}
