/*
 * Declares the esb-published operations for two linked kinds of configuration, flow settings
 * (PeCflow) and their node settings (PeCflowNode), all under pe.cflow codes. Each kind has the
 * same six calls: save, state update, update, get by id, delete and paged query. For both kinds,
 * saves and updates take Domain objects and reads return models. In addition, flows can be fetched
 * by dicPaypdCode, single nodes by cflowNodeCode, and the nodes under a given parent listed
 * through queryCflowNodeNext, each together with a tenantCode. Cache loading, per-tenant
 * initialisation and bulk saving of PeCflow models round out the service.
 */
package com.talvibex.laser.service.payengine.service;

import com.talvibex.laser.service.esb.annotation.ApiMethod;
import com.talvibex.laser.service.esb.annotation.ApiService;
import com.talvibex.laser.service.esb.core.ApiException;
import com.talvibex.laser.service.esb.core.support.BaseService;
import com.talvibex.laser.service.esb.core.transformer.QueryResult;
import com.talvibex.laser.service.payengine.domain.PeCflowDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowNodeDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowNodeReDomain;
import com.talvibex.laser.service.payengine.domain.PeCflowReDomain;
import com.talvibex.laser.service.payengine.model.PeCflow;
import com.talvibex.laser.service.payengine.model.PeCflowNode;

import java.util.List;
import java.util.Map;

/**
 * The service id peCflowService is the value the esb annotation records, and the name attribute
 * labels the service as the payment engine.
 */
@ApiService(id = "peCflowService", name = "支付引擎", description = "支付引擎")
public interface PeCflowService extends BaseService{

	/**
	 *流程设置新增
	 *@param peCflowDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pe.cflow.saveCflow", name = "流程设置新增", paramStr = "peCflowDomain", description = "")
	void saveCflow(PeCflowDomain peCflowDomain) throws ApiException;

	/**
	 *流程设置修改状态
	 *@param cflowId
	 *@param dataState
	 */
	@ApiMethod(code = "pe.cflow.updateCflowState", name = "流程设置状态更新", paramStr = "cflowId,dataState,oldDataState", description = "")
	void updateCflowState(Integer cflowId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 *流程设置修改
	 *@param peCflowDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pe.cflow.updateCflow", name = "流程设置修改", paramStr = "peCflowDomain", description = "")
	void updateCflow(PeCflowDomain peCflowDomain) throws ApiException;


	/**
	 * 根据ID获取流程设置
	 *@param cflowId
	 */
	@ApiMethod(code = "pe.cflow.getCflow", name = "根据ID获取流程设置", paramStr = "cflowId", description = "")
	PeCflow getCflow(Integer cflowId);
    /**
     * Looks up a flow by payment product code (dicPaypdCode) within a tenant, and returns the
     * richer PeCflowReDomain rather than PeCflow.
     */
    @ApiMethod(code = "pe.cflow.getCflowByPaypdCode", name = "根据支付产品代码获取流程配置", paramStr = "dicPaypdCode,tenantCode", description = "")
    PeCflowReDomain getCflowByPaypdCode(String dicPaypdCode, String tenantCode);

	/**
	 * Returns a List of PeCflowNodeReDomain, so one call can yield several nodes for the same
	 * cflowCode and cflowNodeParentcode. All three arguments appear in paramStr in signature
	 * order.
	 */
	@ApiMethod(code = "pe.cflow.queryCflowNodeNext", name = "根据父代码获取流程配置明细", paramStr = "cflowCode,cflowNodeParentcode,tenantCode", description = "")
    List<PeCflowNodeReDomain> queryCflowNodeNext(String cflowCode, String cflowNodeParentcode, String tenantCode);

	/**
	 * 根据ID删除流程设置
	 *@param cflowId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pe.cflow.deleteCflow", name = "根据ID删除流程设置", paramStr = "cflowId", description = "")
	void deleteCflow(Integer cflowId) throws ApiException;

	/**
	 * 流程设置分页查询
	 *@param map
	 * @return 流程设置
	 */
	@ApiMethod(code = "pe.cflow.queryCflowPage", name = "流程设置分页查询", paramStr = "map", description = "流程设置分页查询")
	QueryResult<PeCflow> queryCflowPage(Map<String, Object> map);
	


	/**
	 *节点设置新增
	 *@param peCflowNodeDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pe.cflow.saveCflowNode", name = "节点设置新增", paramStr = "peCflowNodeDomain", description = "")
	void saveCflowNode(PeCflowNodeDomain peCflowNodeDomain) throws ApiException;

	/**
	 *节点设置修改状态
	 *@param cflowNodeId
	 *@param dataState
	 */
	@ApiMethod(code = "pe.cflow.updateCflowNodeState", name = "节点设置状态更新", paramStr = "cflowNodeId,dataState,oldDataState", description = "")
	void updateCflowNodeState(Integer cflowNodeId, Integer dataState, Integer oldDataState) throws ApiException;

	/**
	 *节点设置修改
	 *@param peCflowNodeDomain
	 * @throws ApiException
	 */
	@ApiMethod(code = "pe.cflow.updateCflowNode", name = "节点设置修改", paramStr = "peCflowNodeDomain", description = "")
	void updateCflowNode(PeCflowNodeDomain peCflowNodeDomain) throws ApiException;


	/**
	 * 根据ID获取节点设置
	 *@param cflowNodeId
	 */
	@ApiMethod(code = "pe.cflow.getCflowNode", name = "根据ID获取节点设置", paramStr = "cflowNodeId", description = "")
	PeCflowNode getCflowNode(Integer cflowNodeId);
	/**
	 * Fetches a single node by cflowNodeCode plus tenantCode. Unlike queryCflowNodeNext, it does
	 * not take a cflowCode.
	 */
	@ApiMethod(code = "pe.cflow.getCflowNodeByCode", name = "根据ID获取节点设置", paramStr = "cflowNodeCode,tenantCode", description = "")
	PeCflowNode getCflowNodeByCode(String cflowNodeCode, String tenantCode);
	

	/**
	 * 根据ID删除节点设置
	 *@param cflowNodeId
	 * @throws ApiException
	 */
	@ApiMethod(code = "pe.cflow.deleteCflowNode", name = "根据ID删除节点设置", paramStr = "cflowNodeId", description = "")
	void deleteCflowNode(Integer cflowNodeId) throws ApiException;

	/**
	 * 节点设置分页查询
	 *@param map
	 * @return 节点设置
	 */
	@ApiMethod(code = "pe.cflow.queryCflowNodePage", name = "节点设置分页查询", paramStr = "map", description = "节点设置分页查询")
	QueryResult<PeCflowNode> queryCflowNodePage(Map<String, Object> map);
	

	/**
	 * Takes no arguments and returns no result. It is described as loading rules into a cache, and
	 * like the read methods it declares no ApiException.
	 */
	@ApiMethod(code = "pe.cflow.queryCflowCache", name = "加载CACHE", paramStr = "", description = "规则加载缓存")
	void queryCflowCache();
	/**
	 * Initialises flow settings for the given tenantCode. Its void return gives the caller nothing
	 * to check.
	 */
	@ApiMethod(code = "pe.cflow.saveCflowInit", name = "初始化流程设置", paramStr = "tenantCode", description = "节点设置分页查询")
	void saveCflowInit(String tenantCode);
	
	/**
	 * Takes PeCflow models rather than PeCflowDomain. Unlike saveCflow, it declares no
	 * ApiException, so callers are not made to handle that checked exception here.
	 */
	@ApiMethod(code = "pe.cflow.saveCflowByList", name = "保存流程设置", paramStr = "list", description = "规则加载缓存")
	void saveCflowByList(List<PeCflow> list);

}
