/*
 * Declares an order service registered with the ESB, whose two methods are reached by their API
 * codes: a status update that takes an untyped map and an order creation that takes a contract
 * domain, each returning a String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractReDomain;

import java.util.Map;

/**
 * 
 * 订单接口
 */
@ApiService(id = "dataOutOrderService", name = "订单", description = "内同步外")
public interface DataOutOrderService {
    
	/**
	 * The codes use the "data.inOrder" prefix even though the service is outbound.
	 */
	@ApiMethod(code = "data.inOrder.updateSendOrderState" , name = "订单状态", paramStr = "map", description = "")
    String updateSendOrderState(Map<String,Object> map);
	
	/**
	 * Order creation takes the typed contract domain, so its input fields are set by that class
	 * rather than by map keys.
	 */
	@ApiMethod(code = "data.inOrder.saveOcContract" , name = "订单新增", paramStr = "ocContractReDomain", description = "")
    String saveOcContract(OcContractReDomain ocContractReDomain);
	
}
