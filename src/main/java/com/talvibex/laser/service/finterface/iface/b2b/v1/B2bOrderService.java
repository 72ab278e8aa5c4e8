/*
 * Declares the one order call a channel exposes, batch downloading of orders, under an id and code
 * embedding ${finterfaceChannel}; it takes a B2bOrderRequest and returns an untyped Object.
 */
package com.talvibex.laser.service.finterface.iface.b2b.v1;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.finterface.iface.b2b.domain.B2bOrderRequest;

@ApiService(id = "${finterfaceChannel}B2bOrderService", name = "订单相关接口", description = "")
public interface B2bOrderService {

	@ApiMethod(code = "if.${finterfaceChannel}.loadBatchOrder", name = "批量下载订单", paramStr = "request", description = "")
	public Object loadBatchOrder(B2bOrderRequest request);

}
