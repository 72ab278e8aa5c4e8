package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;
import java.util.Map;

//退单引擎
@ApiService(id="ocRefundFlowEngineService",name="退单引擎",description="退单引擎服务")
public interface OcRefundFlowEngineService extends BaseService{

	/**
	 * 退单-启动
	 */
	@ApiMethod(code = "oc.refundFlowEngine.saveRefundEngineStart", name = "退单启动", paramStr = "ocRefundDomain", description = "退单启动")
	List<OcRecflowPprocessDomain> saveRefundEngineStart(OcRefundDomain ocRefundDomain);
	
	/**
	 * 退单-下一步
	 */
	@ApiMethod(code = "oc.refundFlowEngine.saveContracNext", name = "退单下一步", paramStr = "refundCode,tenantCode,map", description = "退单下一步")
	List<OcRecflowPprocessDomain> saveRefundNext(String refundCode, String tenantCode, Map<String, Object> map);
	
	/**
	 * 退单-回退
	 */
	@ApiMethod(code = "oc.refundFlowEngine.saveContracBack", name = "退单回退", paramStr = "refundCode,tenantCode,map", description = "退单回退")
	List<OcRecflowPprocessDomain> saveRefundBack(String refundCode, String tenantCode, Map<String, Object> map);
	
	/**
	 * 退单-节点
	 */
	@ApiMethod(code = "oc.refundFlowEngine.saveFlowNode", name = "退单节点", paramStr = "ocRecflowPprocessReDomain", description = "退单节点")
	List<OcRecflowPprocessDomain> saveFlowNode(OcRecflowPprocessDomain ocRecflowPprocessReDomain);
	
	/**
	 * 退单-批量下一步
	 */
	@ApiMethod(code = "oc.refundFlowEngine.saveRefundBatchNext", name = "退单下一步", paramStr = "refundBbillcode,tenantCode,map", description = "退单下一步")
	List<OcRecflowPprocessDomain> saveRefundBatchNext(String refundBbillcode,String tenantCode,Map<String, Object> map);
	
}
