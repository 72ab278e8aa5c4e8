/*
 * Declares the single shipping call a channel exposes, sendDeliver, under an id and code embedding
 * ${finterfaceChannel}; it takes a B2bLogisticsRequest and returns an untyped Object.
 */
package com.talvibex.laser.service.finterface.iface.b2b.v1;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.finterface.iface.b2b.domain.B2bLogisticsRequest;

@ApiService(id = "${finterfaceChannel}B2bLogisticsService", name = "物流相关接口", description = "")
public interface B2bLogisticsService {

	@ApiMethod(code = "if.${finterfaceChannel}.sendDeliver", name = "发货", paramStr = "request", description = "")
	public Object sendDeliver(B2bLogisticsRequest request);

}
