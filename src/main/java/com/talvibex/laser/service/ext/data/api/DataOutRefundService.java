/*
 * Declares the outbound after-sales calls under bus id dataOutRefundService: a refund state change
 * plus create and update of refund records, each returning a String.
 */
package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcRefundReDomain;

import java.util.Map;

/**
 * 
 * 售后服务
 */
@ApiService(id = "dataOutRefundService", name = "售后", description = "内向外同步")
public interface DataOutRefundService {
	
	/**
	 * The state change uses a map, while create and update below take an OcRefundReDomain. Each
	 * bus code is data.outRefund followed by the method name.
	 */
	@ApiMethod(code = "data.outRefund.saveSendRefundState" , name = "售后状态变更", paramStr = "map" , description = "")
    public String saveSendRefundState(Map<String,Object> map);
	
	@ApiMethod(code = "data.outRefund.saveSendRefund" , name = "退款新增", paramStr = "ocRefundReDomain" , description = "")
    public String saveSendRefund(OcRefundReDomain ocRefundReDomain);

	@ApiMethod(code = "data.outRefund.updateSendRefund" , name = "退款修改", paramStr = "ocRefundReDomain" , description = "")
	public String updateSendRefund(OcRefundReDomain ocRefundReDomain);

}
