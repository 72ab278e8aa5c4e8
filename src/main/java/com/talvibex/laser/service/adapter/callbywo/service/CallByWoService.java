/*
 * Declares the ESB service that receives order-state synchronisation messages, exposed under the
 * ApiMethod code omns.wo.woToQuanJianOrder, whose paramStr names the two parameters.
 */
package com.talvibex.laser.service.adapter.callbywo.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

@ApiService(id="callByWoService", name="联通接口", description="联通接口服务")
public interface CallByWoService {
	/**
	 * 
	 * @param orderStateSyn 订单状态同步报文（JSON）
	 * @param tenantCode 租户代码
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code="omns.wo.woToQuanJianOrder", name="联通同步订单", paramStr="orderStateSyn,tenantCode", description="联通同步订单服务")
	public String woToQuanJianOrderStatus(String orderStateSyn,String tenantCode) throws ApiException;
}
