/*
 * Declares one after-sales operation that confirms receipt of returned goods. It reuses the
 * OrderMessageReturn result type and takes the same argument list as logisticsUpload.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.jushuitan.returnout.OrderMessageReturn;

import java.util.Map;

/*
 * 推送退单接口
 */
@ApiService(id = "refundMessageService", name = "退单消息", description = "")
public interface RefundMessageService {
	/**
	 * paramStr lists the seven names in signature order, so keep both aligned when adding or
	 * moving a parameter.
	 */
	@ApiMethod(code = "refund.goods", name = "售后确认收货", paramStr = "resStream,tenantCode,partnerid,token,method,ts,sign", description = "")
	public OrderMessageReturn refundReceiveGoods(Map<String, Object> resStream,String tenantCode, String partnerid, String token, String method, int ts,String sign);
}
