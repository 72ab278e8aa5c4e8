/*
 * Exposes two operations that callers can reach through the service bus. Each takes a parameter
 * map and reports its outcome as a status string instead of throwing.
 */
package com.talvibex.laser.service.ext.channel.unv.osp.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;

import java.util.Map;

/**
 * Callers address the service by this id and each method by its code, so changing them changes how
 * the operations are reached.
 */
@ApiService(id="podsOrderService",name="pods订单合同号",description="pods订单合同号")
public interface PodsOrderService {
	
	/**
	 * pods订单合同号优先级保留
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "unvpods.podsOrder.reusePoNumberPriority", name = "pods订单合同号优先级保留", paramStr = "map", description = "pods订单合同号优先级保留")
    public String reusePoNumberPriority(Map<String, Object> map);

	/**
	 * pods插入订单补充信息
	 * @param map
	 * @return
	 */
	@ApiMethod(code = "unvpods.podsOrder.insertPodsOrderInfo", name = "pods插入订单补充信息", paramStr = "map", description = "pods插入订单补充信息")
    public String insertPodsOrderInfo(Map<String, Object> map);

	
	
}
