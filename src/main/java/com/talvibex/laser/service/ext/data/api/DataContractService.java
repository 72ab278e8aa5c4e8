package com.talvibex.laser.service.ext.data.api;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.contract.domain.OcContractDomain;

import java.util.Map;

/**
 * 自我游订单相关服务
 */
@ApiService(id = "dataContractService", name = "自我游订单相关服务", description = "自我游订单相关服务")
public interface DataContractService {
	
	/**
	 * 订单状态接收
	 * @param resStream
	 * @return
	 */
	@ApiMethod(code = "data.dataContractService.acceptOrderState", name = "订单状态接收", paramStr = "resStream,tenantCode",
	description = "订单状态接收")
	public String PayOrderState(Map<String,Object> resStream, String tenantCode);
	
	/**
	 * 请求支付创建订单
	 * @param resStream
	 * @return
	 */
	@ApiMethod(code = "data.dataContractService.saveZwyContract", name = "请求支付创建订单", paramStr = "resStream,tenantCode",
	description = "请求支付创建订单")
	public String saveZwyContract(Map<String,Object> resStream, String tenantCode);
	
	/**
	 * 申请退款
	 * @param resStream
	 * @return
	 */
	@ApiMethod(code = "data.dataContractService.saveZwyRefund", name = "申请退款", paramStr = "resStream,tenantCode",
	description = "申请退款")
	public String saveZwyRefund(Map<String,Object> resStream, String tenantCode);
	
	/**
	 * 查询支付状态
	 * @param resStream
	 * @return
	 */
	@ApiMethod(code = "data.dataContractService.payContractState", name = "查询支付状态", paramStr = "resStream,tenantCode",
	description = "查询支付状态")
	public String payContractState(Map<String,Object> resStream, String tenantCode);
	
	/**
	 * 订单支付状态推送三方
	 * @param ocContractDomain
	 * @return
	 */
	@ApiMethod(code = "data.dataContractService.PayOrderStateCallback", name = "订单支付状态推送三方", paramStr = "ocContractDomain",
	description = "订单支付状态推送三方")
	public String PayOrderStateCallback(OcContractDomain ocContractDomain);
	
	
}
