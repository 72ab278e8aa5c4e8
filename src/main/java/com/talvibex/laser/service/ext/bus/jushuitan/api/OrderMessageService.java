/*
 * Declares two push operations on the bus. Both take a map payload along with tenant, partner,
 * token, timestamp and sign strings, and both answer with OrderMessageReturn.
 */
package com.talvibex.laser.service.ext.bus.jushuitan.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.jushuitan.returnout.OrderMessageReturn;

import java.util.Map;

/*
 * 推送发货单接口
 */
@ApiService(id = "orderMessageService", name = "订单消息", description = "")
public interface OrderMessageService {
	/**
	 * This operation takes no method argument. ts is a primitive int, so it can never arrive as
	 * null.
	 */
	@ApiMethod(code = "jst.orderMessage.sendOrder", name = "发货", paramStr = "resStream,tenantCode,partnerid,token,ts,sign", description = "")
	public OrderMessageReturn sendOrder(Map<String, Object> resStream,String tenantCode, String partnerid,String token,int ts,String sign);
	
	/**
	 * Takes the same arguments as sendOrder plus method, which sits between token and ts in both
	 * the signature and paramStr.
	 */
	@ApiMethod(code = "logistics.upload", name = "发货", paramStr = "resStream,tenantCode,partnerid,token,method,ts,sign", description = "")
	public OrderMessageReturn logisticsUpload(Map<String, Object> resStream,String tenantCode, String partnerid,String token,String method,int ts,String sign);
}
