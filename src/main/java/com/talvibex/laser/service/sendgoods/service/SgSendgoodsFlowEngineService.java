/*
 * Declares the flow-engine operations for shipping orders, registered as
 * sgSendgoodsFlowEngineService under the sg.sgSendgoodsFlowEngine prefix. It covers start, next,
 * batch next, swap and advance, back, single node, logistics write-back, package and replace
 * steps. Unlike the void step calls in the engine service, these methods return results. All but
 * one return a list of SgCflowPprocessDomain process records. saveSendgoodsNew instead returns an
 * SgNewDomain, and saveSendgoodsPackage is the only method that declares ApiException.
 */
package com.talvibex.laser.service.sendgoods.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.sendgoods.domain.SgCflowPprocessDomain;
import com.talvibex.laser.service.sendgoods.domain.SgNewDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsLogDomain;
import com.talvibex.laser.service.sendgoods.domain.SgSendgoodsPackageDomain;

import java.util.List;
import java.util.Map;

/**
 * 
 * @Description: 发货单流程引擎
 *
 */
@ApiService(id="sgSendgoodsFlowEngineService",name="发货单引擎",description="发货单引擎服务")
public interface SgSendgoodsFlowEngineService extends BaseService {

	/**
	 * Starts from a full order object and returns the resulting list of process records.
	 */
	@ApiMethod(code = "sg.sgSendgoodsFlowEngine.saveSendgoodsEngineStart", name = "发货单启动", paramStr = "sgSendgoodsDomain", description = "发货单启动")
	public List<SgCflowPprocessDomain>  saveSendgoodsEngineStart(SgSendgoodsDomain sgSendgoodsDomain);
	
	/**
	 * Looks the order up by sendgoodsCode and tenantCode; the map carries any extra arguments.
	 */
	@ApiMethod(code = "sg.sgSendgoodsFlowEngine.saveSendgoodsNext", name = "发货单下一步", paramStr = "sendgoodsCode,tenantCode,map", description = "发货单下一步")
	public List<SgCflowPprocessDomain> saveSendgoodsNext(String sendgoodsCode, String tenantCode, Map<String,Object> map);
	
	@ApiMethod(code = "sg.sgSendgoodsFlowEngine.saveSendgoodsAndNext", name = "发货单换货且执行发货单节点", paramStr = "sgSendgoodsDomain,map", description = "发货单换货且执行发货单节点")
	public List<SgCflowPprocessDomain> saveSendgoodsAndNext(SgSendgoodsDomain sgSendgoodsDomain,Map<String, Object> map);
	
	@ApiMethod(code = "sg.sgSendgoodsFlowEngine.saveSendgoodsBack", name = "发货单回退", paramStr = "sendgoodsCode,tenantCode,map", description = "发货单回退")
	public List<SgCflowPprocessDomain> saveSendgoodsBack(String sendgoodsCode, String tenantCode, Map<String,Object> map);
	
	/**
	 * Takes one process record rather than an order and returns a list of process records.
	 */
	@ApiMethod(code = "sg.sgSendgoodsFlowEngine.saveFlowNode", name = "发货单节点", paramStr = "ocRecflowPprocessDomain", description = "发货单节点")
	public List<SgCflowPprocessDomain> saveFlowNode(SgCflowPprocessDomain sgCflowPprocessDomain);
	
	/**
	 * Same parameters and operation name as the single next step, but it is reached through its
	 * own batch code.
	 */
	@ApiMethod(code = "sg.sgSendgoodsFlowEngine.saveSendgoodsBatchNext", name = "发货单下一步", paramStr = "sendgoodsCode,tenantCode,map", description = "发货单下一步")
	public List<SgCflowPprocessDomain> saveSendgoodsBatchNext(String sendgoodsCode, String tenantCode, Map<String,Object> map);
	
	@ApiMethod(code = "sg.sgSendgoodsFlowEngine.saveSendgoodsGoods", name = "发货回写物流", paramStr = "sgSendgoodsLogDomain", description = "发货回写物流")
	public List<SgCflowPprocessDomain> saveSendgoodsGoods(SgSendgoodsLogDomain sgSendgoodsLogDomain);
	
	/**
	 * Returns an SgNewDomain instead of a process list; per its description, it closes the
	 * original order and generates a new one.
	 */
	@ApiMethod(code = "sg.sgSendgoodsFlowEngine.saveSendgoodsNew", name = "关闭原发货单生成新的", paramStr = "sendgoodsCode,tenantCode,map", description = "关闭原发货单生成新的")
	public SgNewDomain saveSendgoodsNew(String sendgoodsCode, String tenantCode, Map<String,Object> map);
	
	/**
	 * The only method in this interface that declares ApiException.
	 */
	@ApiMethod(code = "sg.sgSendgoodsFlowEngine.sgSendgoodsFlowEngine", name = "发货单包裹新增", paramStr = "sgSendgoodsPackageDomain", description = "异步发货单包裹新增")
    List<SgCflowPprocessDomain> saveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain )throws ApiException;
}
