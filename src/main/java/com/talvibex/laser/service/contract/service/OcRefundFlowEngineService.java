/*
 * Declares the refund flow engine API. It is registered as ocRefundFlowEngineService under codes
 * with the oc.refundFlowEngine prefix. Every method returns a list of OcRecflowPprocessDomain
 * process records. The operations mirror the flow steps of the refund engine (start, next, goods
 * exchange, back, node, goods write-back and goods state), and the interface adds batch variants
 * and three methods with no @ApiMethod binding.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.OcRecflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcRefundDomain;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsAuBean;
import com.talvibex.laser.service.contract.domain.OcRefundGoodsCallBean;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import java.util.List;
import java.util.Map;

@ApiService(id="ocRefundFlowEngineService",name="退单引擎",description="退单引擎服务")
public interface OcRefundFlowEngineService  extends BaseService {

	
    /**
     * Starting a refund yields the process records created for it.
     */
    @ApiMethod(code = "oc.refundFlowEngine.saveRefundEngineStart", name = "退单启动", paramStr = "ocRefundDomain", description = "退单启动")
	List<OcRecflowPprocessDomain> saveRefundEngineStart(OcRefundDomain ocRefundDomain);
	
    @ApiMethod(code = "oc.refundFlowEngine.saveContracNext", name = "退单下一步", paramStr = "refundCode,tenantCode,map", description = "退单下一步")
	List<OcRecflowPprocessDomain> saveRefundNext(String refundCode, String tenantCode, Map<String, Object> paramMap);
    
    @ApiMethod(code = "oc.refundFlowEngine.saveRefundGoodsAndNext", name = "退货单换货且执行发货单节点", paramStr = "ocRefundDomain,map", description = "退货单换货且执行发货单节点")
    public List<OcRecflowPprocessDomain> saveRefundGoodsAndNext(OcRefundDomain ocRefundDomain,Map<String, Object> paramMap);
	
    /**
     * Takes one tenantCode and a list of parameter maps, so several refunds advance in one call.
     */
    @ApiMethod(code = "oc.refundFlowEngine.saveBatchRefundNext", name = "批量退单下一步", paramStr = "tenantCode,listMap", description = "批量退单下一步")
    List<OcRecflowPprocessDomain> saveBatchRefundNext(String tenantCode,List<Map<String, Object>> listMap);
    
    @ApiMethod(code = "oc.refundFlowEngine.saveContracBack", name = "退单回退", paramStr = "refundCode,tenantCode,map", description = "退单回退")
	List<OcRecflowPprocessDomain> saveRefundBack(String refundCode, String tenantCode, Map<String, Object> paramMap);
	
    /**
     * Takes a process-record domain and returns a list of the same type.
     */
    @ApiMethod(code = "oc.refundFlowEngine.saveFlowNode", name = "退单节点", paramStr = "ocRecflowPprocessReDomain", description = "退单节点")
	List<OcRecflowPprocessDomain> saveFlowNode(OcRecflowPprocessDomain ocRecflowPprocessReDomain);
    
    /**
     * Advances refunds grouped under refundBbillcode rather than one refundCode.
     */
    @ApiMethod(code = "oc.refundFlowEngine.saveRefundBatchNext", name = "退单下一步", paramStr = "refundBbillcode,tenantCode,map", description = "退单下一步")
    List<OcRecflowPprocessDomain> saveRefundBatchNext(String refundBbillcode, String tenantCode, Map<String, Object> paramMap);
    
    @ApiMethod(code = "oc.refundFlowEngine.updateRefundGoodsCall", name = "退单商品修改", paramStr = "ocRefundGoodsCallBeanList", description = "退单商品修改")
    public List<OcRecflowPprocessDomain> updateRefundGoodsCall(List<OcRefundGoodsCallBean> ocRefundGoodsCallBeanList);
    
    /**
     * Alone among the annotated methods here, it declares ApiException.
     */
    @ApiMethod(code = "oc.refundFlowEngine.updateRefundGoodsState", name = "退款商品状态更新", paramStr = "ocRefundGoodsAuBeanList", description = "")
    List<OcRecflowPprocessDomain> updateRefundGoodsStateByCode(List<OcRefundGoodsAuBean> ocRefundGoodsAuBeanList) throws ApiException;
    

	List<OcRecflowPprocessDomain> saveRefundOk(String refundCode, String tenantCode, Map<String, Object> map);
	/**
	 * Takes shipped-quantity beans and, like the rest of the interface, returns process records.
	 */
	List<OcRecflowPprocessDomain> updateSendok(List<GoodsSendNumBean> goodsSendNumBeanList);
	List<OcRecflowPprocessDomain> updateSend(List<GoodsSendNumBean> goodsSendNumBeanList);
}
