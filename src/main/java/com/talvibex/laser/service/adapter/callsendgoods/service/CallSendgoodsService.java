/*
 * Declares the ESB-exposed operation that takes a logistics XML payload, its digest and a tenant
 * code, and returns a response XML string.
 */
package com.talvibex.laser.service.adapter.callsendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 * 
 * 顺丰同步发货流水服务接口
 *
 */
@ApiService(id = "sfToFreegoCallsendgoodsInvokeService", name = "顺丰同步发货流水", description = "顺丰同步发货流水服务")
public interface CallSendgoodsService {
	/**
	 * paramStr lists the same three parameter names as the method's arguments.
	 */
	@ApiMethod(code = "omns.goods.sfToFreegoCallsendgoods", name = "顺丰同步发货流水", paramStr = "logistics_interface,data_digest,tenantCode", description = "顺丰同步发货流水服务")
	String sendResourceDate(String logistics_interface, String data_digest, String tenantCode) throws ApiException;
	
}
