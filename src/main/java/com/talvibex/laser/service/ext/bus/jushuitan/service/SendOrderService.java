package com.talvibex.laser.service.ext.bus.jushuitan.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.ext.bus.jushuitan.domain.OcContractReDomain;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 订单对接 服务接口
 */
@ApiService(id = "sendOrderService", name = "订单对接", description = "")
public interface SendOrderService {
	/**
	 * @Description <上传订单>
	 * @param ocContractDomain
	 * @return String
	 */
	@ApiMethod(code = "jst.sendOrder.sendGoods", name = "上传订单", paramStr = "ocContractDomain", description = "上传订单")
	String saveOrder(OcContractReDomain ocContractDomain) throws Exception;
	
	
	/**
	 * @Description <查询订单是否发货>
	 * @param ocContractDomain
	 * @param goodsNum
	 * @return String 返回是否发货 
	 */
	@ApiMethod(code = "jst.sendOrder.querySendOrder", name = "查询订单是否发货", paramStr = "ocContractDomain,goodsNum", description = "查询订单是否发货")
	String querySendOrder(OcContractReDomain ocContractDomain,Map<String,BigDecimal> goodsNum) throws Exception;
	
}
