package com.talvibex.laser.service.adapter.ucc.service;

import com.talvibex.laser.service.sendgoods.domain.OcContractDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.adapter.ucc.entity.WoWorkorder;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;

/**
 *OA接口对接
 */
@ApiService(id = "uccToOAService", name = "OA", description = "OA")
public interface UccToOAService {
	/**
	 * 销售订单服务 发起流程
	 * @param sgSendgoodsDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.ucc.saleOrder", name = "销售订单", paramStr = "sgSendgoodsDomain", description = "销售订单")
	String salesOrderServices(SgSendgoodsDomain sgSendgoodsDomain)throws ApiException;
	
	
	
	/**
	 * 维修流程申请
	 * @param woWorkorder
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.ucc.repairprocess", name = "维修流程", paramStr = "woWorkorder", description = "维修流程")
	String repairprocess(WoWorkorder woWorkorder)throws ApiException;
	
	
	
	/**
	 * 店面考察
	 * @param ocContractDomain
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.ucc.shopInspection", name = "店面考察",paramStr = "ocContractDomain", description = "店面考察")
	String shopInspection(OcContractDomain ocContractDomain)throws ApiException;
	
	
	
	/**
	 * 订单流程
	 * @return
	 * @throws ApiException
	 */
	@ApiMethod(code = "omns.oa.updateOrderStatus", name = "订单流程更新", paramStr = "order_type,order_bn,status,operator_time,sign,node_code", description = "订单流程更新")
	String orderprocess(String order_type,String order_bn,String status,String operator_time,String sign,String node_code)throws ApiException;
	
	
}
