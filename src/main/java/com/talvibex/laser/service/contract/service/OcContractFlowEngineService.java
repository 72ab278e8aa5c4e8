/*
 * Declares the order flow-engine service: starting an order, moving it forward, confirming it or
 * sending it back, plus payment confirmation, shipped-quantity callbacks, voucher generation and
 * edit records, as the annotation names describe. Most flow operations identify an order by bill
 * code and tenant code and take an open map of extra values. Most methods return a ProcessBean;
 * order start returns a list of process records instead. The interface holds no state and fixes no
 * call order.
 */
package com.talvibex.laser.service.contract.service;

import com.talvibex.laser.service.contract.domain.GoodsSendNumBean;
import com.talvibex.laser.service.contract.domain.OcCflowPprocessDomain;
import com.talvibex.laser.service.contract.domain.OcContractDomain;
import com.talvibex.laser.service.contract.domain.OcContractEditDomain;
import com.talvibex.laser.service.contract.domain.OcContractGoodsDomain;
import com.talvibex.laser.service.contract.domain.OcContractSettlDomain;
import com.talvibex.laser.service.contract.domain.ProcessBean;
import com.talvibex.laser.service.contract.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;

import java.util.List;
import java.util.Map;

/**
 * 订单 接口
 *
 */
@ApiService(id="ocContractFlowEngineService",name="订单引擎",description="订单引擎服务")
public interface OcContractFlowEngineService extends BaseService {

	/**
	 * The only method here that returns a list of process records rather than one ProcessBean; it
	 * takes the whole order domain, not a bill code.
	 */
	@ApiMethod(code = "oc.contractFlowEngine.saveContractEngineStart", name = "订单启动", paramStr = "ocContractDomain", description = "订单启动")
	List<OcCflowPprocessDomain> saveContractEngineStart(OcContractDomain ocContractDomain);
	
	/**
	 * The bill code is paired with a tenant code, and the map carries extra values whose keys this
	 * signature does not fix.
	 */
	@ApiMethod(code = "oc.contractFlowEngine.saveContracNext", name = "订单下一步", paramStr = "contractBillcode,tenantCode,map", description = "订单下一步")
	ProcessBean saveContractNext(String contractBillcode,String tenantCode,Map<String,Object> map);
	
	/**
	 * Has the same parameters and return type as saveContractNext, but a separate annotation code.
	 */
	@ApiMethod(code = "oc.contractFlowEngine.saveContractOk", name = "订单下一步", paramStr = "contractBillcode,tenantCode,map", description = "订单下一步")
	ProcessBean saveContractOk(String contractBillcode,String tenantCode,Map<String,Object> map);
	
	/**
	 * Annotated as the rollback step, with the same bill code, tenant and map inputs as the
	 * forward steps.
	 */
	@ApiMethod(code = "oc.contractFlowEngine.saveContracBack", name = "订单回退", paramStr = "contractBillcode,tenantCode,map", description = "订单回退")
	ProcessBean saveContractBack(String contractBillcode,String tenantCode,Map<String,Object> map);
	
	/**
	 * Takes one process-node record directly instead of looking up an order by bill code.
	 */
	@ApiMethod(code = "oc.contractFlowEngine.saveFlowNode", name = "订单节点", paramStr = "ocCflowPprocessReDomain", description = "订单节点")
	ProcessBean saveFlowNode(OcCflowPprocessDomain ocCflowPprocessDomain);
	
	/**
	 * Takes one bill code, tenant and map, the same shape as saveContractNext, not a collection.
	 */
	@ApiMethod(code = "oc.contractFlowEngine.saveContractBatchNext", name = "订单下一步", paramStr = "contractBbillcode,tenantCode,map", description = "订单下一步")
	ProcessBean saveContractBatchNext(String contractBillcode,String tenantCode,Map<String,Object> map);
	
	/**
	 * Single-settlement form of payment-received confirmation; saveOffPayOkBatch takes a list of
	 * the same domain.
	 */
	@ApiMethod(code = "oc.contractFlowEngine.saveOffPayOk", name = "到款确认", paramStr = "ocContractSettlDomain", description = "到款确认")
	ProcessBean saveOffPayOk(OcContractSettlDomain ocContractSettlDomain);

	@ApiMethod(code = "oc.contractFlowEngine.saveOffPayOkBatch", name = "批量到款确认", paramStr = "ocContractSettlDomainList", description = "批量到款确认")
	ProcessBean saveOffPayOkBatch(List<OcContractSettlDomain> ocContractSettlDomainList);
	
	/**
	 * Annotated as the actual-shipped-quantity callback; updateTopNumNoRefund takes the same list
	 * type, and its annotation says amounts are not handled.
	 */
	@ApiMethod(code = "oc.contractFlowEngine.updateTopNum", name = "实发数量回调", paramStr = "goodsSendNumBeanList", description = "实发数量）")
	ProcessBean updateTopNum(List<GoodsSendNumBean> goodsSendNumBeanList);
	
	/**
	 * Annotated as voucher generation, driven by a list of order goods lines rather than an order
	 * code.
	 */
	@ApiMethod(code = "oc.contractFlowEngine.sendFina", name = "生成凭证", paramStr = "ocContractGoodsDomainList", description = "生成凭证")
	ProcessBean sendFina(List<OcContractGoodsDomain> ocContractGoodsDomainList);
	
	/**
	 * One of only three methods here that declare ApiException; nextflag is a plain boolean passed
	 * with the full order domain.
	 */
	@ApiMethod(code = "oc.contractFlowEngine.updateContractNext", name = "订单修改下一步", paramStr = "ocContractDomain,nextflag", description = "")
	ProcessBean updateContractNext(OcContractDomain ocContractDomain, boolean nextflag) throws ApiException;
	
	/**
	 * Takes the same order domain as updateContractNext but has no flag and declares no checked
	 * exception.
	 */
	@ApiMethod(code = "oc.contractFlowEngine.updateContract", name = "订单修改", paramStr = "ocContractDomain", description = "订单修改")
	ProcessBean updateContract(OcContractDomain ocContractDomain);
	
	@ApiMethod(code = "oc.contractFlowEngine.updateTopNumNoRefund", name = "回调实发数量，不处理金额", paramStr = "goodsSendNumBeanList", description = "实发数量，不处理金额")
	ProcessBean updateTopNumNoRefund(List<GoodsSendNumBean> goodsSendNumBeanList);
	
	@ApiMethod(code = "oc.contractFlowEngine.saveContractEdit", name = "订单修改", paramStr = "contractBillcode,tenantCode,map", description = "订单修改")
	ProcessBean saveContractEdit(String contractBbillcode,String tenantCode,Map<String,Object> map);
	
	@ApiMethod(code = "oc.contractFlowEngine.saveContractMsg", name = "订单消息", paramStr = "contractBillcode,tenantCode,map", description = "订单消息")
	ProcessBean saveContractMsg(String contractBbillcode,String tenantCode,Map<String,Object> map);

	/**
	 * Annotated as modifying an edit record and auditing it in one call; declares ApiException.
	 */
	@ApiMethod(code = "oc.contractFlowEngine.updateContractEdit", name = "订单修改记录修改并审核", paramStr = "ocContractEditDomain,map", description = "订单修改记录修改并审核")
	ProcessBean updateContractEdit(OcContractEditDomain ocContractEditDomain,Map<String,Object> map) throws ApiException;
	
	/**
	 * Overloads saveContractEdit with a list of edit records and a map, and shares its annotation
	 * code with the string-based form.
	 */
	@ApiMethod(code = "oc.contractFlowEngine.saveContractEdit", name = "订单修改记录修改", paramStr = "ocContractEditDomainList,map", description = "订单修改记录修改")
	ProcessBean saveContractEdit(List<OcContractEditDomain> ocContractEditDomainList,Map<String,Object> map)  throws ApiException;
	
	/**
	 * This method and the two below carry no ApiMethod annotation, so no code, name or paramStr is
	 * attached to them; each takes one send-goods domain.
	 */
	ProcessBean updateSendGoodsNum(SgSendgoodsDomain sgSendgoodsDomain);
    ProcessBean updateSendCheckDataGoodsNum(SgSendgoodsDomain sgSendgoodsDomain);
    ProcessBean updateSendBackDataGoodsNum(SgSendgoodsDomain sgSendgoodsDomain);
}
